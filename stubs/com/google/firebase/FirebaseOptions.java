package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for FirebaseOptions of Firebase's Android SDK (not served): an app's options, with
 * only what the Firebase plugin reads.
 */
public final class FirebaseOptions {
    public final String apiKey;
    public final String applicationId;
    public final String gcmSenderId;
    public final String projectId;
    public final String databaseUrl;
    public final String storageBucket;

    public FirebaseOptions(String apiKey, String applicationId, String gcmSenderId, String projectId,
                           String databaseUrl, String storageBucket) {
        this.apiKey = apiKey;
        this.applicationId = applicationId;
        this.gcmSenderId = gcmSenderId;
        this.projectId = projectId;
        this.databaseUrl = databaseUrl;
        this.storageBucket = storageBucket;
    }

    /** The options in the app's string resources, or null when google_app_id is missing. */
    public static FirebaseOptions fromResource(Context context) {
        String applicationId = string(context, "google_app_id");
        // The database URL and storage bucket are always null here; the real method reads both
        // from resources.
        return applicationId == null ? null : new FirebaseOptions(string(context, "google_api_key"), applicationId,
                string(context, "gcm_defaultSenderId"), string(context, "project_id"), null, null);
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
