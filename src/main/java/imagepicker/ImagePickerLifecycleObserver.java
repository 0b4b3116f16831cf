package imagepicker;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** When the host stops, has the picker's delegate keep what a waiting camera shot needs. */
public class ImagePickerLifecycleObserver implements DefaultLifecycleObserver {
    private final ImagePickerApi api;

    public ImagePickerLifecycleObserver(ImagePickerApi api, Activity activity) {
        this.api = api;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // This needs the api's binding and delegate to be set. It saves only when a camera shot
        // waits.
        api.delegate().saveState();
    }
}
