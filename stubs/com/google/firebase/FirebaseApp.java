package com.google.firebase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for FirebaseApp of Firebase's Android SDK (not served): named apps kept in memory
 * with their options and flags, with only what the Firebase plugin calls.
 */
public final class FirebaseApp {
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();
    public final String name;
    public final FirebaseOptions options;
    public volatile boolean dataCollectionDefaultEnabled = true;
    public volatile boolean automaticResourceManagementEnabled;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    /**
     * Unlike Firebase's SDK, whose initializeApp also takes a Context, this stub takes only
     * options and a name and keeps its apps in a static in-memory map.
     */
    public static synchronized FirebaseApp initializeApp(FirebaseOptions options, String name) {
        if (APPS.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        FirebaseApp app = new FirebaseApp(name, options);
        APPS.put(name, app);
        return app;
    }

    public static synchronized FirebaseApp getInstance(String name) {
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public static synchronized List<FirebaseApp> getApps() {
        return new ArrayList<>(APPS.values());
    }

    public void delete() {
        synchronized (FirebaseApp.class) {
            APPS.remove(name);
        }
    }
}
