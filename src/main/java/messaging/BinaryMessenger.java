package messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import queues.TaskQueue;

/**
 * Routes encoded messages by channel name to their handlers, each run on the queue it was
 * registered with, or at once on the sender's thread when that queue is null.
 */
public class BinaryMessenger {
    /**
     * Handlers may be set or removed while other threads send.
     */
    private final Map<String, BiConsumer<byte[], Consumer<byte[]>>> handlers = new ConcurrentHashMap<>();

    public TaskQueue makeTaskQueue() {
        // Each call makes a new queue with its own thread. Once 64 tasks wait, execute throws
        // RejectedExecutionException.
        return new TaskQueue(64);
    }

    /** A null handler removes the channel's handler. */
    public void setMessageHandler(String channel, BiConsumer<byte[], Consumer<byte[]>> handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else if (taskQueue == null) {
            handlers.put(channel, handler);
        } else {
            // On this path send returns before the handler runs, and the reply is called from the
            // queue's thread.
            handlers.put(channel, (message, reply) -> taskQueue.execute(() -> handler.accept(message, reply)));
        }
    }

    /** A channel without a handler replies null. */
    public void send(String channel, byte[] message, Consumer<byte[]> reply) {
        // With no handler, the reply runs at once on the sender's thread.
        handlers.getOrDefault(channel, (m, r) -> r.accept(null)).accept(message, reply);
    }
}
