package androidx.work.impl.constraints.controllers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import spec.BaseViewModel
import tracking.NavigationItemCompanion

/**
 * Listens to a single constraint source, and decides whether a given [BaseViewModel]
 * is constrained or not based on that.
 *
 *
 * The generic type [T] defines the type of constraint input data required
 * to determine if the Constraint is satisfied.
 */
abstract class ConstraintController<T>(@JvmField val tracker: NavigationItemCompanion<T>) {

    abstract fun a(): Int

    /**
     * @return true if this controller applies to [workSpec].
     */
    abstract fun b(workSpec: BaseViewModel): Boolean

    /**
     * @param value The current data from the [NavigationItemCompanion].
     * @return true if the constraint is currently unsatisfied.
     */
    abstract fun c(value: T): Boolean

    /**
     * Emits whether the tracker's current data leaves this constraint unmet.
     */
    fun track(): Flow<Boolean> = channelFlow {
        // Sends one value, read when collection starts, and then completes. Later tracker changes
        // are not emitted by this flow.
        send(c(tracker.getData()))
    }
}
