/*
 * Connects the image picker to a host activity through two kinds of instance that share untyped
 * fields, told apart by mode. A mode 1 instance is the host record: it keeps listener sets and
 * wraps a LifecycleRegistry in a HiddenLifecycleReference. A mode 2 instance is built against such
 * a host. It creates the picker delegate with its permission manager and file source, binds the
 * image picker channels on the messenger, adds the delegate to the host's sets, and attaches a
 * lifecycle observer to the host's lifecycle, so the host must exist first.
 */
package android.support.v4.media;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import pluginbinding.ActivityAware;

import permissions.CameraPermissionManager;

import messaging.ActivityResultListener;
import messaging.BinaryMessenger;

import files.ImagePickerFileSource;

import embedding.FlutterPluginBinding;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.HashSet;
import java.util.Set;

import queues.TaskQueue;

import imagepicker.ImagePickerApi;
import imagepicker.ImagePickerDelegate;
import imagepicker.ImagePickerLifecycleObserver;

public final class ImagePickerActivityBinding implements ActivityAware {
    // Fields are shared by both modes: in mode 1 the listener fields hold sets,
    // context holds the host and activity its HiddenLifecycleReference.
    public final int mode;
    /**
     * In mode 2 this holds the ImagePickerApi that the lifecycle observer is built from; in mode 1
     * it holds an empty set.
     */
    public final Object api;
    public Object context;
    public Object activity;
    /**
     * In mode 2 this points at the mode 1 host that this instance registered with; the host's
     * observer set, delegate set and lifecycle reference are read through casts, so a host of any
     * other mode fails those casts.
     */
    public Object binding;
    public final Object messenger;
    public Object delegate;
    public Object observer;
    public Object lifecycle;

    // Constructor for the 'mode = 2' case
    public ImagePickerActivityBinding(ImagePickerApi api, Application context,
                                      Activity activity, BinaryMessenger binaryMessenger, ImagePickerApi handler,
                                      ImagePickerActivityBinding binding) {
        mode = 2;
        this.api = api;
        this.context = context;
        this.activity = activity;
        this.binding = binding;
        this.messenger = binaryMessenger;

        ImagePickerFileSource fileSource = new ImagePickerFileSource(activity, 1);
        TaskQueue taskQueue = new TaskQueue(16);
        CameraPermissionManager cameraPermissionManager = new CameraPermissionManager(activity, 12, taskQueue);

        // Create the ImagePickerDelegate instance for ImagePicker functionality
        this.delegate = new ImagePickerDelegate(activity, cameraPermissionManager, fileSource);

        // Set up the messenger and listeners
        PluginApiRegistry.setUpImagePickerApi(binaryMessenger, handler);
        this.observer = new ImagePickerLifecycleObserver(api, activity);

        // Register the delegate with the binding's listeners
        binding.addListener((ImagePickerDelegate) this.delegate);
        ((Set<ImagePickerDelegate>) binding.delegate).add((ImagePickerDelegate) this.delegate);

        // Observe the binding's lifecycle
        Lifecycle hostLifecycle = ((HiddenLifecycleReference) binding.activity).getLifecycle();
        this.lifecycle = hostLifecycle;
        hostLifecycle.addObserver((ImagePickerLifecycleObserver) this.observer);
    }

    // Constructor for the 'mode = 1' case
    public ImagePickerActivityBinding(FlutterPluginBinding flutterPluginBinding, LifecycleRegistry hostLifecycle) {
        mode = 1;

        // Each holder field gets its own empty set. The observer set collects listeners through
        // addListener, and the delegate set collects the delegates that mode 2 instances add.
        this.delegate = new HashSet<>();
        this.observer = new HashSet<>();
        this.binding = new HashSet<>();
        this.messenger = new HashSet<>();
        this.lifecycle = new HashSet<>();
        this.api = new HashSet<>();

        this.context = flutterPluginBinding;

        this.activity = new HiddenLifecycleReference(hostLifecycle);
    }

    // Common methods for both modes
    public final void addListener(ActivityResultListener listener) {
        ((Set<ActivityResultListener>) this.observer).add(listener);
    }

    /**
     * Mode 1 reads context, and every other mode, including any value besides 1 and 2, reads
     * activity.
     */
    public final Activity getActivity() {
        switch (mode) {
            case 1:
                return (Activity) this.context;
            case 2:
            default:
                return (Activity) this.activity;
        }
    }
}
