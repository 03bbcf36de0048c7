/*
 * A shared collector whose emit ignores each value and returns Unit at once, so collecting with it
 * just runs the upstream flow.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector
{
    public static final NoOpCollector INSTANCE;

    public Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpCollector();
    }
}
