package app.dispatch10;

import app.exec.ImmediateExecutor;

/**
 * The executor the task continuations (DispatchTask kinds 20 and 22) listen on: the calling thread.
 */
public final class TaskExecutors {
    public static final ImmediateExecutor executor = new ImmediateExecutor();

    private TaskExecutors() {
    }
}
