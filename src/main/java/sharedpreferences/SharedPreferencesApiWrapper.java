/*
 * Turns one SharedPreferencesApi operation into a message handler: the constructor fixes the
 * operation by its index, and onMessage reads the first argument as a string, casts the second to
 * the type that operation needs and passes the API's return value to the result consumer.
 */
package sharedpreferences;

import java.util.List;
import java.util.function.Consumer;

import channels.PigeonMessageChannel;

/** Calls the method that its index names in PluginApiRegistry.setUpSharedPreferencesApi. */
public class SharedPreferencesApiWrapper implements PigeonMessageChannel.MessageHandler {
    private final SharedPreferencesApi api;
    private final int index;

    public SharedPreferencesApiWrapper(SharedPreferencesApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(List<Object> args, Consumer<Object> result) {
        String key = (String) args.get(0);
        result.accept(switch (index) {
            case 0 -> api.remove(key);
            case 1 -> api.setBool(key, (Boolean) args.get(1));
            case 2 -> api.setString(key, (String) args.get(1));
            // Casting to Number accepts both Integer and Long, so a small value that was decoded
            // as an Integer still reaches setInt as a long.
            case 3 -> api.setInt(key, ((Number) args.get(1)).longValue());
            case 4 -> api.setDouble(key, (Double) args.get(1));
            case 5 -> api.setEncodedStringList(key, (String) args.get(1));
            case 6 -> api.setDeprecatedStringList(key, (List<String>) args.get(1));
            case 7 -> api.clear(key, (List<String>) args.get(1));
            default -> api.getAll(key, (List<String>) args.get(1));
        });
    }
}
