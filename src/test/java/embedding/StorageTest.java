/*
 * Checks the path provider and shared preferences channels on a Robolectric activity. Each path
 * call must name the matching app directory. Preferences set through one activity are read back
 * through the same or a new activity, with their types, prefix and allow-list filtering, and the
 * order in which calls are handled.
 */
package embedding;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The path provider and shared preferences channels. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private static final String PATHS = "path_provider_android.PathProviderApi.";
    private static final String PREFERENCES = "shared_preferences_android.SharedPreferencesApi.";

    /**
     * Each call builds a new activity; the preferences test reads through a second one to show
     * that the values outlive the first.
     */
    private static FlutterPluginBinding start() {
        return Robolectric.buildActivity(FlutterPluginBinding.class).setup().get();
    }

    @Test
    public void pathsAreTheAppsOwnDirectories() throws Exception {
        FlutterPluginBinding activity = start();
        String cache = activity.getCacheDir().getPath();
        assertEquals(List.of(cache), Dart.reply(activity, PATHS + "getTemporaryPath"));
        // The temporary path and the application cache path are both the cache directory.
        assertEquals(List.of(cache), Dart.reply(activity, PATHS + "getApplicationCachePath"));
        assertEquals(List.of(activity.getFilesDir().getPath()), Dart.reply(activity, PATHS + "getApplicationSupportPath"));
        assertEquals(List.of(activity.getDir("flutter", 0).getPath()), Dart.reply(activity, PATHS + "getApplicationDocumentsPath"));
        File external = activity.getExternalFilesDir(null);
        assertEquals(List.of(external.getPath()), Dart.reply(activity, PATHS + "getExternalStoragePath"));
        // The external cache paths come back as a list, hence the list inside the reply list.
        assertEquals(List.of(List.of(activity.getExternalCacheDir().getPath())), Dart.reply(activity, PATHS + "getExternalCachePaths"));
        // The argument names a subfolder of the external files directory, Music here.
        assertEquals(List.of(List.of(new File(external, "Music").getPath())), Dart.reply(activity, PATHS + "getExternalStoragePaths", "Music"));
    }

    @Test
    public void preferencesKeepEachTypeAsItWasSetForANewActivity() throws Exception {
        FlutterPluginBinding activity = start();
        Dart.reply(activity, PREFERENCES + "setBool", "flutter.bool", true);
        Dart.reply(activity, PREFERENCES + "setString", "flutter.string", "text");
        // 42 is sent as an int but stored through setInt as a long, so it reads back as 42L.
        Dart.reply(activity, PREFERENCES + "setInt", "flutter.int", 42);
        Dart.reply(activity, PREFERENCES + "setDouble", "flutter.double", 0.1);
        Dart.reply(activity, PREFERENCES + "setEncodedStringList", "flutter.encoded", "[\"a\"]");
        // The list keeps its duplicates and order, and the setter replies true.
        assertEquals(List.of(true), Dart.reply(activity, PREFERENCES + "setDeprecatedStringList", "flutter.list", List.of("b", "a", "b")));
        Dart.reply(activity, PREFERENCES + "setString", "other.string", "text");
        Dart.reply(activity, PREFERENCES + "setString", "flutter.removed", "text");
        Dart.reply(activity, PREFERENCES + "remove", "flutter.removed");
        // The new activity from start() sees every earlier write, while other.string falls outside
        // the prefix and flutter.removed was removed; a null allow list filters by prefix alone.
        assertEquals(List.of(Map.of("flutter.bool", true, "flutter.string", "text", "flutter.int", 42L, "flutter.double", 0.1,
                "flutter.encoded", "[\"a\"]", "flutter.list", List.of("b", "a", "b"))), Dart.reply(start(), PREFERENCES + "getAll", "flutter.", null));
    }

    @Test
    public void callsNotAwaitedRunInTheOrderSent() throws Exception {
        FlutterPluginBinding activity = start();
        for (int i = 0; i < 20; i++) {
            // These calls are not awaited, yet the getAll sent after them sees all 20, so the
            // handler takes messages in the order they were sent.
            Dart.call(activity, PREFERENCES + "setInt", "order." + i, i);
        }
        assertEquals(20, ((Map<?, ?>) ((List<?>) Dart.reply(activity, PREFERENCES + "getAll", "order.", null)).get(0)).size());
    }

    @Test
    public void getAllAndClearTakeThePrefixAndTheAllowList() throws Exception {
        FlutterPluginBinding activity = start();
        for (String key : new String[] {"a.one", "a.two", "a.three", "b.one"}) {
            Dart.reply(activity, PREFERENCES + "setString", key, key);
        }
        List<String> allowList = Arrays.asList("a.one", "a.two", "b.one");
        // getAll keeps the keys that both match the prefix and are on the allow list: a.three is
        // not listed and b.one lacks the prefix.
        assertEquals(List.of(Map.of("a.one", "a.one", "a.two", "a.two")), Dart.reply(activity, PREFERENCES + "getAll", "a.", allowList));
        assertEquals(List.of(true), Dart.reply(activity, PREFERENCES + "clear", "a.", allowList));
        // clear removed the same two keys, and an empty prefix with no allow list returns the
        // remaining keys.
        assertEquals(List.of(Map.of("a.three", "a.three", "b.one", "b.one")), Dart.reply(activity, PREFERENCES + "getAll", "", null));
    }
}
