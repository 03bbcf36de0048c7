package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Subclasses answer canFuse and build continuations for the same FuseRequest (the flow that holds
 * this slot, as kotlinx.coroutines' AbstractSharedFlowSlot takes it).
 */
public abstract class FlowOperator<FuseRequest>
{
    public abstract boolean canFuse(FuseRequest request);
    public abstract Continuation[] buildContinuations(FuseRequest request);
}
