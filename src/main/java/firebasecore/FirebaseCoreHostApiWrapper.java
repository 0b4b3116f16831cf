/*
 * Runs one Firebase core call and replies with the map or list it returns.
 */
package firebasecore;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import channels.PigeonMessageChannel;

/** Calls the method that its index names in PluginApiRegistry.setUpFirebaseCoreHostApi. */
public class FirebaseCoreHostApiWrapper implements PigeonMessageChannel.MessageHandler {
    private final FirebaseCoreHostApi api;
    private final int index;

    public FirebaseCoreHostApiWrapper(FirebaseCoreHostApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(List<Object> args, Consumer<Object> result) {
        // The reply is sent only after the call returns; index 0 reads the name and options map,
        // and any other index above 1 reads resources, where a missing id throws past this reply.
        result.accept(switch (index) {
            case 0 -> api.initializeApp((String) args.get(0), (Map<String, Object>) args.get(1));
            case 1 -> api.initializeCore();
            default -> api.optionsFromResource();
        });
    }
}
