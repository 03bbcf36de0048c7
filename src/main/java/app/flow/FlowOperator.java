package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Subclasses answer canFuse and build continuations for the same FuseRequest.
 */
public abstract class FlowOperator
{
    public abstract boolean canFuse(FuseRequest request);
    public abstract Continuation[] buildContinuations(FuseRequest request);
}
