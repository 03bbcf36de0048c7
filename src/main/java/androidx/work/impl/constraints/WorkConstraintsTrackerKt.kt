/*
 * Supplies the shared log tag and a listen extension that merges every controller's track flow,
 * then reports the tracker's overall result to the listener on each emission.
 */
@file:JvmName("WorkConstraintsTrackerKt")

package androidx.work.impl.constraints

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import listeners.ConstraintsListener
import logging.Logger
import spec.BaseViewModel

@JvmField
val a: String =
    Logger.tagWithPrefix("WorkConstraintsTracker")

/**
 * Add a listener for to be notified when work is constrained.
 */
fun WorkConstraintsTracker.listen(
    workSpec: BaseViewModel,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): Job {
    // The returned Job is the scope's parent, so cancelling it stops the collection.
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        controllers.map { it.track() }.merge().collect {
            listener.onConstraintsChanged(workSpec, areAllConstraintsMet(workSpec))
        }
    }
    return job
}
