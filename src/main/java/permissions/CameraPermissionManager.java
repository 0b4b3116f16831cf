package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.function.Consumer;

import queues.TaskQueue;

/** Asks for the CAMERA permission with its request code, and hands the answer on, on its queue. */
public class CameraPermissionManager {
    private final Activity activity;
    private final int requestCode;
    private final TaskQueue taskQueue;
    /**
     * The answer's consumer for the request in progress. A new request replaces it.
     */
    private Consumer<Boolean> waiting;

    public CameraPermissionManager(Activity activity, int requestCode, TaskQueue taskQueue) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.taskQueue = taskQueue;
    }

    /** Hands on true at once when the permission is held, else asks for it. */
    public synchronized void request(Consumer<Boolean> granted) {
        if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already held, the answer runs at once on the caller's thread,
            // not on the queue.
            granted.accept(true);
        } else {
            waiting = granted;
            activity.requestPermissions(new String[] {Manifest.permission.CAMERA}, requestCode);
        }
    }

    /** Returns whether the result answers this manager's request. */
    public synchronized boolean onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Results for another code, or with no request waiting, are left to other delegates.
        if (requestCode != this.requestCode || waiting == null) {
            return false;
        }
        Consumer<Boolean> granted = waiting;
        // Clearing this first keeps a repeated result from being handed on twice.
        waiting = null;
        // Empty grantResults count as denied.
        boolean held = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // The answer runs on the queue, off the thread that delivered the result.
        taskQueue.execute(() -> granted.accept(held));
        return true;
    }
}
