package messaging;

import android.content.Intent;

/**
 * Each listener gets every result and returns false for request codes that are not its own.
 */
public interface ActivityResultListener {
    /** Returns whether the result was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
