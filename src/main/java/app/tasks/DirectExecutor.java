package app.tasks;

import java.util.concurrent.Executor;

// Runs each task on the calling thread.
public final class DirectExecutor implements Executor {
    /**
     * Shared stateless instance; nothing queues or switches threads, so a task that throws
     * propagates to the caller of execute.
     */
    public static final DirectExecutor instance = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
