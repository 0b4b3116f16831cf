/*
 * Encodes the arguments as one list, sends it on the activity's messenger under the
 * dev.flutter.pigeon. prefix and decodes the reply into a future. A blocking variant waits on that
 * future, and a poll waits for activities started for a result.
 */
package embedding;

import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import messaging.StandardMessageCodec;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Plays the Dart side: sends a method's arguments on a channel of the activity's messenger. */
final class Dart {
    static final StandardMessageCodec CODEC = new StandardMessageCodec();

    static CompletableFuture<Object> call(FlutterPluginBinding activity, String channel, Object... args) {
        CompletableFuture<Object> reply = new CompletableFuture<>();
        // The reply callback completes the future with the decoded message, so callers can either
        // block on it or leave it pending while they act.
        activity.getBinaryMessenger().send("dev.flutter.pigeon." + channel, CODEC.encodeMessage(Arrays.asList(args)),
                bytes -> reply.complete(CODEC.decodeMessage(bytes)));
        return reply;
    }

    static Object reply(FlutterPluginBinding activity, String channel, Object... args) throws Exception {
        // Waits at most 10 seconds; a reply that never comes fails with TimeoutException.
        return call(activity, channel, args).get(10, TimeUnit.SECONDS);
    }

    /** Waits for the activity to start an activity for a result. */
    static IntentForResult started(FlutterPluginBinding activity) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart, for about five seconds before failing.
        for (int i = 0; i < 500; i++) {
            IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null) {
                return started;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }
}
