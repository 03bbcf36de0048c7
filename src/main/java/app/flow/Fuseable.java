/*
 * A flow whose fuse returns a flow for a given context, buffer capacity and overflow policy.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface Fuseable extends Flow
{
    Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
