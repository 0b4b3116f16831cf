/*
 * Runs one image picker call; picks reply later through the passed consumer, and lost results
 * reply at once.
 */
package imagepicker;

import java.util.List;
import java.util.function.Consumer;

import channels.PigeonMessageChannel;

/** Calls the method that its index names in PluginApiRegistry.setUpImagePickerApi. */
public class ImagePickerApiWrapper implements PigeonMessageChannel.MessageHandler {
    private final ImagePickerApi api;
    private final int index;

    public ImagePickerApiWrapper(ImagePickerApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(List<Object> args, Consumer<Object> result) {
        switch (index) {
            // The first two indices read source and allowMultiple; pickMedia has no source, so its
            // flag is the first argument.
            case 0 -> api.pickImages((String) args.get(0), (Boolean) args.get(1), result);
            case 1 -> api.pickVideos((String) args.get(0), (Boolean) args.get(1), result);
            case 2 -> api.pickMedia((Boolean) args.get(0), result);
            // Any other index replies here, with null when nothing was lost.
            default -> result.accept(api.retrieveLostResults());
        }
    }
}
