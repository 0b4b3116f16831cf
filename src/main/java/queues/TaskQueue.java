package queues;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs its tasks one at a time, in order, on its own daemon thread. At most capacity tasks wait.
 */
public final class TaskQueue extends ThreadPoolExecutor {
    public TaskQueue(int capacity) {
        // One core and one maximum thread make tasks run in submit order. A full queue makes
        // execute throw RejectedExecutionException.
        super(1, 1, 0, TimeUnit.SECONDS, new ArrayBlockingQueue<>(capacity), task -> {
            Thread thread = new Thread(task, "TaskQueue");
            // Daemon threads do not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
        });
    }
}
