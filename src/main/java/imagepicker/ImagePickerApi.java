/*
 * Turns picker calls into delegate picks with a capture action and MIME types, and fetches lost
 * results; every call goes through the delegate behind its binding.
 */
package imagepicker;

import android.provider.MediaStore;
import android.support.v4.media.ImagePickerActivityBinding;

import java.util.List;
import java.util.function.Consumer;

/** The image picker plugin; it reaches its delegate through its mode-2 binding. */
public class ImagePickerApi {
    public ImagePickerActivityBinding binding;

    /**
     * This works only once binding has been assigned.
     */
    ImagePickerDelegate delegate() {
        return (ImagePickerDelegate) binding.delegate;
    }

    public void pickImages(String source, Boolean allowMultiple, Consumer<Object> result) {
        delegate().pick(source, MediaStore.ACTION_IMAGE_CAPTURE, allowMultiple, result, "image/*");
    }

    public void pickVideos(String source, Boolean allowMultiple, Consumer<Object> result) {
        delegate().pick(source, MediaStore.ACTION_VIDEO_CAPTURE, allowMultiple, result, "video/*");
    }

    public void pickMedia(Boolean allowMultiple, Consumer<Object> result) {
        delegate().pick("gallery", null, allowMultiple, result, "image/*", "video/*");
    }

    public List<String> retrieveLostResults() {
        return delegate().retrieveLostResults();
    }
}
