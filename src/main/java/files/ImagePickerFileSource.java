package files;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The files that picks and camera shots land in, in the app's cache. */
public class ImagePickerFileSource {
    public final int mode;
    private final Activity activity;

    public ImagePickerFileSource(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public File newFile(String suffix) throws IOException {
        // Each call makes a new, empty, uniquely named file in the cache directory. A null suffix
        // gives ".tmp".
        return File.createTempFile("image_picker", suffix, activity.getCacheDir());
    }

    /** Copies what uri holds into a new file, and returns that file's path. */
    public String copy(Uri uri) throws IOException {
        // The copy ends in ".tmp" whatever the uri's type.
        File file = newFile(null);
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // REPLACE_EXISTING is needed because newFile has already created the file. Without it,
            // Files.copy throws FileAlreadyExistsException.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }
}
