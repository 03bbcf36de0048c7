package mlkitcore;

import app.mlkit.ForwardingExecutorService;

import java.util.concurrent.ExecutorService;

/**
 * ML Kit's forwarding executor service (shaded Guava's ForwardingExecutorService over a delegate):
 * every call, execute included, goes to {@link #delegate}.
 */
public class ExecutorWrapper extends ForwardingExecutorService {
    public final ExecutorService delegate;

    public ExecutorWrapper(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
