/*
 * A channel-flow operator whose direct collection passes the collector straight to the upstream
 * flow. create rebuilds it over the same upstream with the new context, capacity and overflow
 * policy. dropChannelOperators returns the bare upstream.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class CollectingChannelFlow extends ChannelFlowOperator
{
    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        return new CollectingChannelFlow(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow dropChannelOperators() {
        return flow;
    }

    @Override
    public Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object collect = flow.collect(collector, continuation);
        // The suspended marker must pass back unchanged so the caller suspends too. Any completed
        // result is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public CollectingChannelFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }
}
