/*
 * Runs one image or video pick at a time. It holds the pending reply, asks for camera permission
 * when needed, starts the gallery or camera activity, and turns the activity result into file
 * paths. Gallery items are copied into cache files, while a camera shot is written to a file
 * chosen before launch. finish is the single exit: it replies to the waiting caller or, when none
 * waits, keeps the paths for retrieveLostResults.
 */
package imagepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import files.ImagePickerFileSource;

import messaging.ActivityResultListener;

import permissions.CameraPermissionManager;

/**
 * Starts the gallery and camera intents and replies their results. A result that no pick waits
 * for, such as a camera shot's that reaches a new instance, is kept for retrieveLostResults.
 */
public class ImagePickerDelegate implements ActivityResultListener {
    /**
     * These request codes mark this delegate's results; onActivityResult ignores any other.
     */
    private static final int GALLERY = 2342;
    private static final int CAMERA = 2343;
    private static final String CAMERA_PATH = "camera_path";
    private final Activity activity;
    private final CameraPermissionManager cameraPermissionManager;
    private final ImagePickerFileSource fileSource;
    private final SharedPreferences preferences;
    /**
     * The pending reply; non-null means a pick is running, and finish clears it.
     */
    private Consumer<Object> waiting;
    private String cameraPath;
    /**
     * Paths that arrived with no pending reply; retrieveLostResults returns them and clears them.
     */
    private List<String> lostResults;

    public ImagePickerDelegate(Activity activity, CameraPermissionManager cameraPermissionManager, ImagePickerFileSource fileSource) {
        this.activity = activity;
        this.cameraPermissionManager = cameraPermissionManager;
        this.fileSource = fileSource;
        preferences = activity.getSharedPreferences("image_picker", Context.MODE_PRIVATE);
        // Picks up a path saved by saveState, so a camera result reaching a fresh instance still
        // names its file.
        cameraPath = preferences.getString(CAMERA_PATH, null);
    }

    /** Shoots with captureAction when source is "camera", else picks types from the gallery. */
    public synchronized void pick(String source, String captureAction, boolean allowMultiple, Consumer<Object> result, String... types) {
        if (waiting != null) {
            // A second pick is refused at once, and the first keeps waiting.
            result.accept(new IllegalStateException("already_active"));
            return;
        }
        waiting = result;
        if ("camera".equals(source)) {
            // launchCamera runs now when permission is held, and otherwise later on the permission
            // manager's queue.
            cameraPermissionManager.request(granted -> launchCamera(captureAction, granted));
        } else {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(types.length == 1 ? types[0] : "*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, types).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple), GALLERY);
        }
    }

    private synchronized void launchCamera(String captureAction, boolean granted) {
        if (!granted) {
            finish(new IllegalStateException("camera_access_denied"));
            return;
        }
        try {
            // The suffix is .mp4 for video capture and .jpg for anything else.
            File file = fileSource.newFile(MediaStore.ACTION_VIDEO_CAPTURE.equals(captureAction) ? ".mp4" : ".jpg");
            cameraPath = file.getPath();
            activity.startActivityForResult(new Intent(captureAction).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file)), CAMERA);
        } catch (IOException e) {
            finish(e);
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return cameraPermissionManager.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public synchronized boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != GALLERY && requestCode != CAMERA) {
            return false;
        }
        List<String> paths = new ArrayList<>();
        try {
            if (requestCode == CAMERA) {
                // A cancelled shot replies an empty list; the path is cleared from memory and
                // preferences either way.
                if (resultCode == Activity.RESULT_OK) {
                    paths.add(cameraPath);
                }
                cameraPath = null;
                preferences.edit().remove(CAMERA_PATH).apply();
            } else if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                // A single pick comes back as data's URI; multiple picks come as clip items, each
                // copied to its own cache file.
                if (clipData == null) {
                    paths.add(fileSource.copy(data.getData()));
                }
                for (int i = 0; clipData != null && i < clipData.getItemCount(); i++) {
                    paths.add(fileSource.copy(clipData.getItemAt(i).getUri()));
                }
            }
            finish(paths);
        } catch (IOException e) {
            finish(e);
        }
        return true;
    }

    /** Keeps a waiting camera shot's output file for a new instance, which reads it at its start. */
    public synchronized void saveState() {
        if (cameraPath != null) {
            preferences.edit().putString(CAMERA_PATH, cameraPath).apply();
        }
    }

    public synchronized List<String> retrieveLostResults() {
        List<String> lost = lostResults;
        lostResults = null;
        return lost;
    }

    @SuppressWarnings("unchecked")
    private void finish(Object result) {
        Consumer<Object> reply = waiting;
        // Cleared before replying, so a pick started from inside the reply is not refused; every
        // caller of finish is synchronized.
        waiting = null;
        if (reply != null) {
            reply.accept(result);
        } else if (result instanceof List<?> paths && !paths.isEmpty()) {
            lostResults = (List<String>) paths;
        }
    }
}
