/*
 * Drives the image picker channels with Robolectric in place of the user. Each test sends a pick,
 * waits for the intent the plugin starts and feeds back a result, a permission answer or a new
 * activity, then checks the reply. Calls that finish only after such a result are sent with
 * Dart.call and read from the future afterwards.
 */
package embedding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The image picker channels, with the results that Robolectric hands the activity. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
    private static final String PICKER = "image_picker_android.ImagePickerApi.";
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity; the controller
     * is kept so that a test can destroy the activity.
     */
    private final ActivityController<FlutterPluginBinding> controller = Robolectric.buildActivity(FlutterPluginBinding.class).setup();
    private final FlutterPluginBinding activity = controller.get();

    @Test
    public void galleryPickCopiesEachPickedImage() throws Exception {
        File first = new File(activity.getFilesDir(), "first.png");
        File second = new File(activity.getFilesDir(), "second.png");
        // One distinct byte per file lets the test tell which copy holds which image.
        Files.write(first.toPath(), new byte[] {1});
        Files.write(second.toPath(), new byte[] {2});
        CompletableFuture<Object> reply = Dart.call(activity, PICKER + "pickImages", "gallery", true);
        IntentForResult started = Dart.started(activity);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/* true", started.intent.getAction() + " " + started.intent.getType()
                + " " + started.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri(null, Uri.fromFile(first)));
        data.getClipData().addItem(new ClipData.Item(Uri.fromFile(second)));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        // The success reply's one element is the list of copied paths in ClipData order, and each
        // copy's bytes match its picked file.
        List<?> paths = (List<?>) ((List<?>) reply.get()).get(0);
        assertEquals(2, paths.size());
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(new File((String) paths.get(0)).toPath()));
        assertArrayEquals(new byte[] {2}, Files.readAllBytes(new File((String) paths.get(1)).toPath()));
    }

    @Test
    public void aPickWhileAnotherWaitsIsAlreadyActiveAndACancelledPickIsEmpty() throws Exception {
        CompletableFuture<Object> reply = Dart.call(activity, PICKER + "pickMedia", false);
        IntentForResult started = Dart.started(activity);
        assertArrayEquals(new String[] {"image/*", "video/*"}, started.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        // The second pick gets an already_active error at once, while the first pick is still
        // waiting.
        assertEquals("already_active", ((List<?>) Dart.reply(activity, PICKER + "pickVideos", "gallery", false)).get(0));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // Cancelling is not an error: the reply is a success holding an empty list.
        assertEquals(List.of(List.of()), reply.get());
    }

    @Test
    public void cameraPickAsksForThePermissionThenShoots() throws Exception {
        CompletableFuture<Object> reply = Dart.call(activity, PICKER + "pickVideos", "camera", false);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        IntentForResult started = Dart.started(activity);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started.intent.getAction());
        // A capture returns no data, so the reply path is the EXTRA_OUTPUT file that the plugin
        // named in the intent.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(List.of(List.of(outputPath(started))), reply.get());
    }

    @Test
    public void cameraPickWithoutThePermissionIsDenied() throws Exception {
        CompletableFuture<Object> reply = Dart.call(activity, PICKER + "pickImages", "camera", false);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // A denied permission ends the pick with the camera_access_denied error.
        assertEquals("camera_access_denied", ((List<?>) reply.get()).get(0));
    }

    private void answerPermission(int grant) throws InterruptedException {
        // The permission request is itself a started activity with request code 12, and
        // Dart.started consumes it so that the next call finds the capture intent.
        assertEquals(12, Dart.started(activity).requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Calls the activity's permission callback directly in place of a user's answer.
        activity.onRequestPermissionsResult(12, new String[] {Manifest.permission.CAMERA}, new int[] {grant});
    }

    private static String outputPath(IntentForResult started) {
        return ((Uri) started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
    }

    @Test
    public void aCameraResultThatReachesANewActivityIsALostResultOnce() throws Exception {
        // Granting the permission up front skips the request, so the first started activity is the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Dart.call(activity, PICKER + "pickImages", "camera", false);
        IntentForResult started = Dart.started(activity);
        // The first activity is destroyed before any result arrives, so the result reaches a new
        // activity under the old request code.
        controller.pause().stop().destroy();
        FlutterPluginBinding second = Robolectric.buildActivity(FlutterPluginBinding.class).setup().get();
        shadowOf(second).callOnActivityResult(started.requestCode, Activity.RESULT_OK, null);
        assertEquals(List.of(List.of(outputPath(started))), Dart.reply(second, PICKER + "retrieveLostResults"));
        // A second retrieval replies with one null, so a lost result is handed out only once.
        assertEquals(Arrays.asList((Object) null), Dart.reply(second, PICKER + "retrieveLostResults"));
    }
}
