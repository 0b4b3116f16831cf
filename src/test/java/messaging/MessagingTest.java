/*
 * Checks the standard message codec byte for byte and by round trip. It then checks, through
 * PluginApiRegistry, that an API throwing an exception gives an error reply while its channel
 * stays registered, and that setting up a null API removes the channel's handler.
 */
package messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.media.PluginApiRegistry;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import pathprovider.PathProviderApi;

public class MessagingTest {
    private static final StandardMessageCodec CODEC = new StandardMessageCodec();

    @Test
    public void codecWritesEachTypeInTheStandardFormat() {
        assertArrayEquals(new byte[] {12, 4, 0, 1, 2, 3, 42, 0, 0, 0}, CODEC.encodeMessage(Arrays.asList(null, true, false, 42)));
        assertArrayEquals(new byte[] {13, 1, 7, 2, (byte) 0xc3, (byte) 0xa9, 4, 1, 0, 0, 0, 0, 0, 0, 0}, CODEC.encodeMessage(Map.of("é", 1L)));
        assertArrayEquals(new byte[] {12, 1, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 0xf8, 0x3f}, CODEC.encodeMessage(List.of(1.5)));
        // Only the leading bytes are compared, so the 300-byte payload and the 70000-character
        // string need not be spelled out.
        assertArrayEquals(new byte[] {8, (byte) 254, 44, 1}, Arrays.copyOf(CODEC.encodeMessage(new byte[300]), 4));
        assertArrayEquals(new byte[] {7, (byte) 255, 0x70, 0x11, 1, 0}, Arrays.copyOf(CODEC.encodeMessage("x".repeat(70000)), 6));
    }

    @Test
    public void codecReadsBackWhatItWrites() {
        // The values cover null, both booleans, an int, a long beyond 32 bits, a multi-byte
        // string, a long string, a list and a map, and each must decode equal to what was encoded.
        List<Object> values = Arrays.asList(null, true, false, 42, 1L << 40, "é".repeat(200), "x".repeat(70000), List.of("a"), Map.of("k", 2.5));
        assertEquals(values, CODEC.decodeMessage(CODEC.encodeMessage(values)));
        // Arrays are compared by content here, because equals on arrays compares identity only.
        assertArrayEquals(new byte[300], (byte[]) CODEC.decodeMessage(CODEC.encodeMessage(new byte[300])));
    }

    @Test
    public void anApisExceptionIsAnErrorReplyAndANullApiClearsItsChannel() throws Exception {
        BinaryMessenger messenger = new BinaryMessenger();
        String channel = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath";
        // A PathProviderApi built with null throws NullPointerException on this call, and the loop
        // shows that a second call is still answered.
        PluginApiRegistry.setUpPathProviderApi(messenger, new PathProviderApi(null));
        for (int i = 0; i < 2; i++) {
            List<?> error = (List<?>) send(messenger, channel);
            // The error reply has three elements, the second being the exception's simple class
            // name.
            assertEquals(3, error.size());
            assertEquals("NullPointerException", error.get(1));
        }
        PluginApiRegistry.setUpPathProviderApi(messenger, null);
        // With no handler left, the reply decodes to null.
        assertNull(send(messenger, channel));
    }

    private static Object send(BinaryMessenger messenger, String channel) throws Exception {
        CompletableFuture<byte[]> reply = new CompletableFuture<>();
        messenger.send(channel, CODEC.encodeMessage(List.of()), reply::complete);
        return CODEC.decodeMessage(reply.get(5, TimeUnit.SECONDS));
    }
}
