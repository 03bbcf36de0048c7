package suspending;

import kotlin.coroutines.Continuation;

/**
 * A flow collector's action as FunctionCollector calls it: the collector's continuation first, then
 * the emitted value; it answers COROUTINE_SUSPENDED when it suspends.
 */
public interface SuspendAction {
    Object invoke(Continuation<?> continuation, Object value);
}
