/*
 * Process-wide singleton wrapping a cached thread pool. Each task runs on an idle pooled thread or
 * on a new one, with no limit.
 */
package rh;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务执行：一个缓存线程池，任务在后台线程运行。
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * Idle threads expire after sixty seconds, and nothing here shuts the pool down.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
