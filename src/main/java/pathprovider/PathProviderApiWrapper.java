/*
 * Runs one path provider call and replies with its path or list of paths.
 */
package pathprovider;

import java.util.List;
import java.util.function.Consumer;

import channels.PigeonMessageChannel;

/** Calls the method that its index names in PluginApiRegistry.setUpPathProviderApi. */
public class PathProviderApiWrapper implements PigeonMessageChannel.MessageHandler {
    private final PathProviderApi api;
    private final int index;

    public PathProviderApiWrapper(PathProviderApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(List<Object> args, Consumer<Object> result) {
        // Indices 0 to 5 ignore the arguments; any other index reads the directory type from the
        // first, null for the root, and index 4 may reply null.
        result.accept(switch (index) {
            case 0 -> api.getTemporaryPath();
            case 1 -> api.getApplicationSupportPath();
            case 2 -> api.getApplicationDocumentsPath();
            case 3 -> api.getApplicationCachePath();
            case 4 -> api.getExternalStoragePath();
            case 5 -> api.getExternalCachePaths();
            default -> api.getExternalStoragePaths((String) args.get(0));
        });
    }
}
