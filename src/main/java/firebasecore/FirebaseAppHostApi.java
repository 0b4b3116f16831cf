/*
 * Looks up the named Firebase app and sets one of its two flags or deletes it; the lookup is
 * repeated on every call, so no app is held here.
 */
package firebasecore;

import com.google.firebase.FirebaseApp;

/** The Firebase app plugin: sets an app's flags and deletes it. */
public class FirebaseAppHostApi {
    public void setAutomaticDataCollectionEnabled(String appName, Boolean enabled) {
        FirebaseApp.getInstance(appName).dataCollectionDefaultEnabled = enabled;
    }

    public void setAutomaticResourceManagementEnabled(String appName, Boolean enabled) {
        FirebaseApp.getInstance(appName).automaticResourceManagementEnabled = enabled;
    }

    public void delete(String appName) {
        FirebaseApp.getInstance(appName).delete();
    }
}
