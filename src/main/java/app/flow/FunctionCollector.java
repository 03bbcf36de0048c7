/*
 * A flow collector that hands each emitted value to a suspending action, passing the continuation
 * first and the value second.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import suspending.SuspendAction;

public final class FunctionCollector<T> implements FlowCollector<T>
{
    public final SuspendAction action;

    public FunctionCollector(SuspendAction action) {
        this.action = action;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> c) {
        Object result = action.invoke(c, value);

        // The suspended marker passes back so that emit suspends with the action; any other result
        // becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
