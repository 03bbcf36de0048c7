package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Callable;

/**
 * A continuation that ignores the previous task and returns what its callable returns (a result
 * for continueWith, a task for continueWithTask: the type is raw so it serves both). [kind] is the
 * kind its callers pass.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CallableContinuation implements Continuation {
    public final int kind;
    private final Callable<?> callable;

    public CallableContinuation(int kind, Callable<?> callable) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public Object then(Task task) throws Exception {
        return callable.call();
    }
}
