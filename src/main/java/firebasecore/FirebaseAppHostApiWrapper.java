/*
 * Runs one Firebase app call and replies null when it returns.
 */
package firebasecore;

import java.util.List;
import java.util.function.Consumer;

import channels.PigeonMessageChannel;

/** Calls the method that its index names in PluginApiRegistry.setUpFirebaseAppHostApi. */
public class FirebaseAppHostApiWrapper implements PigeonMessageChannel.MessageHandler {
    private final FirebaseAppHostApi api;
    private final int index;

    public FirebaseAppHostApiWrapper(FirebaseAppHostApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(List<Object> args, Consumer<Object> result) {
        // Every index takes the app name first; indices 0 and 1 also take a Boolean second, and
        // any other index deletes the app.
        String appName = (String) args.get(0);
        switch (index) {
            case 0 -> api.setAutomaticDataCollectionEnabled(appName, (Boolean) args.get(1));
            case 1 -> api.setAutomaticResourceManagementEnabled(appName, (Boolean) args.get(1));
            default -> api.delete(appName);
        }
        // Reached only if the call returns; an exception goes to the channel's error reply
        // instead.
        result.accept(null);
    }
}
