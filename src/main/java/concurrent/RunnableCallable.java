/*
 * Adapts a Runnable to a Callable whose call runs it and returns null; both kind branches behave
 * the same.
 */
package concurrent;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable
{
    public final Runnable runnable;
    public final int kind;

    public Object call() {
        switch (kind) {
            case 0:
                runnable.run();
                return null;
            default:
                runnable.run();
                return null;
        }
    }

    public RunnableCallable(Runnable runnable, int kind) {

        this.kind = kind;
        this.runnable = runnable;
    }
}
