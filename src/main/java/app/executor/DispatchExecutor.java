package app.executor;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * Any mode other than 0 runs commands off the caller's thread, so they may finish after execute
 * returns.
 */
public final class DispatchExecutor implements Executor {

    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 runs the command on the calling thread; any other mode hands it to the shared background executor.
    @Override
    public void execute(
            Runnable command) {
        switch (mode) {
            case 0:
                command.run();
                return;
            default:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
        }
    }
}
