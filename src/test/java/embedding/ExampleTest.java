/*
 * Builds one activity and sends the listed messages in turn on it, printing each reply and
 * requiring each to be a one-element list, the shape of a successful reply.
 */
package embedding;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: starts the app and sends a message to each plugin, as Dart would. */
@RunWith(RobolectricTestRunner.class)
public class ExampleTest {
    @Test
    public void everyPluginAnswersTheStartedActivity() throws Exception {
        FlutterPluginBinding activity = Robolectric.buildActivity(FlutterPluginBinding.class).setup().get();
        Object[][] messages = {
            {"path_provider_android.PathProviderApi.getTemporaryPath"},
            {"shared_preferences_android.SharedPreferencesApi.setString", "flutter.greeting", "hello"},
            {"shared_preferences_android.SharedPreferencesApi.getAll", "flutter.", null},
            {"FirebaseCoreHostApi.optionsFromResource"},
            {"image_picker_android.ImagePickerApi.retrieveLostResults"},
        };
        for (Object[] message : messages) {
            // Everything after the channel name is the argument list, so a row holding only a name
            // sends no arguments.
            Object[] args = Arrays.copyOfRange(message, 1, message.length);
            Object reply = Dart.reply(activity, (String) message[0], args);
            System.out.println(message[0] + " -> " + reply);
            // An error reply is a three-element list, so this size check fails on any error.
            assertEquals(1, ((List<?>) reply).size());
        }
    }
}
