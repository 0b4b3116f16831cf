package channels;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import messaging.BinaryMessenger;
import messaging.StandardMessageCodec;

import queues.TaskQueue;

/**
 * One Pigeon method's channel. The message is the list of the method's arguments; the reply is
 * [result], or [code, message, details] when the handler throws or hands on a Throwable. The
 * code is the Throwable's message, or its text when it has none.
 */
public class PigeonMessageChannel {
    public interface MessageHandler {
        void onMessage(List<Object> args, Consumer<Object> result) throws Exception;
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final StandardMessageCodec codec;
    private final TaskQueue taskQueue;

    public PigeonMessageChannel(BinaryMessenger messenger, String name, StandardMessageCodec codec, TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    @SuppressWarnings("unchecked")
    public void setMessageHandler(MessageHandler handler) {
        // A null handler removes the channel's handler. Otherwise the handler runs on taskQueue,
        // or on the sender's thread when taskQueue is null.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Consumer<Object> result = value -> reply.accept(codec.encodeMessage(value instanceof Throwable error
                    ? Arrays.asList(Objects.toString(error.getMessage(), error.toString()), error.getClass().getSimpleName(), null)
                    : Collections.singletonList(value)));
            try {
                // A null message gives the handler null args. A message that is not an encoded
                // list fails the cast. Either way the exception is caught below and replied as an
                // error.
                handler.onMessage((List<Object>) codec.decodeMessage(message), result);
            } catch (Exception e) {
                result.accept(e);
            }
        }, taskQueue);
    }
}
