/*
 * Adds nothing to the standard codec; INSTANCE is its shared instance.
 */
package pathprovider;

import messaging.StandardMessageCodec;

public class PathProviderMessageCodec extends StandardMessageCodec {
    public static final PathProviderMessageCodec INSTANCE = new PathProviderMessageCodec();
}
