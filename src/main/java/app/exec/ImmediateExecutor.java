package app.exec;

import java.util.concurrent.Executor;

/**
 * Runs each command at once on the calling thread (the task continuations' listeners).
 */
public final class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
