/*
 * A standard codec with nothing added; INSTANCE is the one shared instance.
 */
package imagepicker;

import messaging.StandardMessageCodec;

public class ImagePickerMessageCodec extends StandardMessageCodec {
    public static final ImagePickerMessageCodec INSTANCE = new ImagePickerMessageCodec();
}
