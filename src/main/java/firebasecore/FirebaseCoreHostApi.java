/*
 * Creates Firebase apps from option maps and turns apps and options back into maps for the Dart
 * side. initializeApp reads the same six keys that toMap writes, so a map from optionsFromResource
 * can be passed straight to initializeApp. describe nests that map beside an app's name and
 * data-collection flag.
 */
package firebasecore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The Firebase core plugin: makes apps and describes them as maps. */
public class FirebaseCoreHostApi {
    private final Context context;

    public FirebaseCoreHostApi(Context context) {
        this.context = context;
    }

    public Map<String, Object> initializeApp(String appName, Map<String, Object> options) {
        // A key absent from the map gives a null option; the new app is described at once, in the
        // same form that initializeCore lists.
        return describe(FirebaseApp.initializeApp(new FirebaseOptions((String) options.get("apiKey"),
                (String) options.get("appId"), (String) options.get("messagingSenderId"), (String) options.get("projectId"),
                (String) options.get("databaseURL"), (String) options.get("storageBucket")), appName));
    }

    public List<Map<String, Object>> initializeCore() {
        List<Map<String, Object>> apps = new ArrayList<>();
        for (FirebaseApp app : FirebaseApp.getApps()) {
            apps.add(describe(app));
        }
        return apps;
    }

    public Map<String, Object> optionsFromResource() {
        FirebaseOptions options = FirebaseOptions.fromResource(context);
        // A null from fromResource becomes an error instead of an empty map.
        if (options == null) {
            throw new IllegalStateException("google_app_id is missing from the app's string resources");
        }
        return toMap(options);
    }

    private static Map<String, Object> toMap(FirebaseOptions options) {
        // Insertion order fixes the key order when the codec writes the map.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("apiKey", options.apiKey);
        map.put("appId", options.applicationId);
        map.put("messagingSenderId", options.gcmSenderId);
        map.put("projectId", options.projectId);
        map.put("databaseURL", options.databaseUrl);
        map.put("storageBucket", options.storageBucket);
        return map;
    }

    private static Map<String, Object> describe(FirebaseApp app) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("name", app.name);
        map.put("options", toMap(app.options));
        map.put("isAutomaticDataCollectionEnabled", app.dataCollectionDefaultEnabled);
        // This is always an empty map here.
        map.put("pluginConstants", new HashMap<>());
        return map;
    }
}
