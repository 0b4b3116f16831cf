package sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shared preferences plugin, over one preferences file of the app. Doubles and deprecated
 * lists have no preferences type: they are kept as ENCODED_PREFIX and their Base64 bytes in the
 * plugin's codec, and getAll gives them back as they were set.
 */
public class SharedPreferencesApi {
    /**
     * A string set through setString that starts with this prefix is decoded by getAll too.
     */
    private static final String ENCODED_PREFIX = "SharedPreferencesApi.encoded:";
    private final SharedPreferences preferences;

    public SharedPreferencesApi(Context context) {
        preferences = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    public Boolean remove(String key) {
        // commit writes at once and returns whether the write succeeded.
        return preferences.edit().remove(key).commit();
    }

    public Boolean setBool(String key, Boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public Boolean setString(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public Boolean setInt(String key, Long value) {
        // Ints arrive as Long and are stored as longs.
        return preferences.edit().putLong(key, value).commit();
    }

    public Boolean setDouble(String key, Double value) {
        // For example, setDouble(k, 1.5) stores the prefix and Base64 of 06, padding and 8 double
        // bytes. getAll returns 1.5.
        return setString(key, encode(value));
    }

    public Boolean setEncodedStringList(String key, String value) {
        // This is stored as given, unlike deprecated lists, which are encoded.
        return setString(key, value);
    }

    public Boolean setDeprecatedStringList(String key, List<String> value) {
        return setString(key, encode(value));
    }

    /** Removes the keys that getAll would give for the same arguments. */
    public Boolean clear(String prefix, List<String> allowList) {
        SharedPreferences.Editor editor = preferences.edit();
        // Removing through getAll keeps clear and getAll selecting exactly the same keys.
        getAll(prefix, allowList).keySet().forEach(editor::remove);
        return editor.commit();
    }

    /** The keys that start with prefix and, when allowList is not null, are in it. */
    public Map<String, Object> getAll(String prefix, List<String> allowList) {
        // HashMap keeps no key order.
        Map<String, Object> all = new HashMap<>();
        preferences.getAll().forEach((key, value) -> {
            // A null allowList means no filtering beyond the prefix.
            if (key.startsWith(prefix) && (allowList == null || allowList.contains(key))) {
                all.put(key, value instanceof String s && s.startsWith(ENCODED_PREFIX)
                        ? SharedPreferencesMessageCodec.INSTANCE.decodeMessage(Base64.getDecoder().decode(s.substring(ENCODED_PREFIX.length())))
                        : value);
            }
        });
        return all;
    }

    private static String encode(Object value) {
        // Base64 turns the codec's bytes into a string, the only type preferences can hold for
        // these values.
        return ENCODED_PREFIX + Base64.getEncoder().encodeToString(SharedPreferencesMessageCodec.INSTANCE.encodeMessage(value));
    }
}
