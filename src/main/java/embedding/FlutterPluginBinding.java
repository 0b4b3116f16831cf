/*
 * Builds one messenger, lifecycle registry and binding when the activity is created, and starts
 * the path provider, shared preferences, Firebase and image picker plugins around them. Activity
 * and permission results go to every member of the binding's observer and delegate sets, and
 * start, stop and destroy are replayed into the registry. The fields stay null until onCreate
 * runs.
 */
package embedding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.ImagePickerActivityBinding;
import android.support.v4.media.PluginApiRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Set;

import firebasecore.FirebaseAppHostApi;
import firebasecore.FirebaseCoreHostApi;

import imagepicker.ImagePickerApi;
import imagepicker.ImagePickerDelegate;

import messaging.ActivityResultListener;
import messaging.BinaryMessenger;

import pathprovider.PathProviderApi;

import sharedpreferences.SharedPreferencesApi;

/**
 * The app's launcher activity: it attaches every plugin to its messenger, which it gives the Dart
 * side, and hands its results and lifecycle on to them through its mode-1 binding.
 */
public class FlutterPluginBinding extends Activity implements LifecycleOwner {
    private BinaryMessenger messenger;
    /**
     * getLifecycle returns this registry, so observers on it follow this activity's start, stop
     * and destroy.
     */
    private LifecycleRegistry lifecycle;
    private ImagePickerActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The messenger and registry are made before the binding and plugins that take them as
        // arguments.
        messenger = new BinaryMessenger();
        lifecycle = new LifecycleRegistry(this);
        binding = new ImagePickerActivityBinding(this, lifecycle);
        // Each plugin is handed to PluginApiRegistry with the shared messenger; of these four,
        // only the Firebase app plugin takes no context.
        PluginApiRegistry.setUpPathProviderApi(messenger, new PathProviderApi(this));
        PluginApiRegistry.setUpSharedPreferencesApi(messenger, new SharedPreferencesApi(this));
        PluginApiRegistry.setUpFirebaseCoreHostApi(messenger, new FirebaseCoreHostApi(this));
        PluginApiRegistry.setUpFirebaseAppHostApi(messenger, new FirebaseAppHostApi());
        ImagePickerApi imagePicker = new ImagePickerApi();
        // The picker's binding must be set before any pick arrives, since ImagePickerApi.delegate
        // reads it.
        imagePicker.binding = new ImagePickerActivityBinding(imagePicker, getApplication(), this, messenger, imagePicker, binding);
    }

    public BinaryMessenger getBinaryMessenger() {
        return messenger;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each listener sees every result, because their boolean answers are ignored.
        for (ActivityResultListener listener : (Set<ActivityResultListener>) binding.observer) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ImagePickerDelegate delegate : (Set<ImagePickerDelegate>) binding.delegate) {
            delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events reach the registry only after the platform callback has run.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
