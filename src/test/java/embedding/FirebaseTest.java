/*
 * Drives the Firebase core and app channels on one activity. The test makes two apps, checks their
 * descriptions and the app list, changes a flag, deletes an app, and then checks the error replies
 * for a duplicate name and a missing app. The expected values are built from the replies and
 * edited after each change.
 */
package embedding;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Firebase app and core channels. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {
    private static final String CORE = "FirebaseCoreHostApi.";
    private static final String APP = "FirebaseAppHostApi.";

    @Test
    public void appsAreMadeDescribedChangedAndDeleted() throws Exception {
        FlutterPluginBinding activity = Robolectric.buildActivity(FlutterPluginBinding.class).setup().get();
        // A HashMap copy is used because Map.of is fixed and refuses null values, and null entries
        // are added below.
        Map<String, Object> options = new HashMap<>(Map.of("apiKey", "key", "appId", "1:1:android:1", "messagingSenderId", "1", "projectId", "p"));
        Map<String, Object> first = (Map<String, Object>) ((List<?>) Dart.reply(activity, CORE + "initializeApp", "first", options)).get(0);
        Map<String, Object> second = (Map<String, Object>) ((List<?>) Dart.reply(activity, CORE + "initializeApp", "second", options)).get(0);
        // The reply carries databaseURL and storageBucket with null values even when they were not
        // sent, so the expected map gets them too.
        options.put("databaseURL", null);
        options.put("storageBucket", null);
        assertEquals(Map.of("name", "first", "options", options, "isAutomaticDataCollectionEnabled", true, "pluginConstants", Map.of()), first);
        // initializeCore lists the apps in creation order, wrapped as the reply's one element.
        assertEquals(List.of(List.of(first, second)), Dart.reply(activity, CORE + "initializeCore"));

        Dart.reply(activity, APP + "setAutomaticDataCollectionEnabled", "first", false);
        Dart.reply(activity, APP + "setAutomaticResourceManagementEnabled", "first", true);
        // Only the expected copy is changed here, because setAutomaticResourceManagementEnabled
        // does not change the description.
        first.put("isAutomaticDataCollectionEnabled", false);
        Dart.reply(activity, APP + "delete", "second");
        assertEquals(List.of(List.of(first)), Dart.reply(activity, CORE + "initializeCore"));

        assertEquals("FirebaseApp name first already exists!", ((List<?>) Dart.reply(activity, CORE + "initializeApp", "first", options)).get(0));
        // Deleting "second" a second time gives an error reply of three elements.
        assertEquals(3, ((List<?>) Dart.reply(activity, APP + "delete", "second")).size());
    }

    @Test
    public void optionsComeFromTheAppsStringResources() throws Exception {
        FlutterPluginBinding activity = Robolectric.buildActivity(FlutterPluginBinding.class).setup().get();
        Map<?, ?> options = (Map<?, ?>) ((List<?>) Dart.reply(activity, CORE + "optionsFromResource")).get(0);
        // These values come from the app's string resources, read through
        // FirebaseOptions.fromResource.
        assertEquals("1:000000000000:android:0000000000000000", options.get("appId"));
        assertEquals("placeholder-project", options.get("projectId"));
    }
}
