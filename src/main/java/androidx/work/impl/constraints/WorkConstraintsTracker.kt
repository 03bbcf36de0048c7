package androidx.work.impl.constraints

import androidx.work.impl.constraints.controllers.ConstraintController
import checks.ModeController
import checks.SharedTrackerController
import checks.SharedTrackerStateController
import logging.Logger
import spec.BaseViewModel
import trackers.AppBarBinding

/**
 * Holds the [ConstraintController]s built from the given trackers.
 *
 *
 * You can compute whether a work spec is constrained or not using
 * [WorkConstraintsTracker.areAllConstraintsMet].
 */
class WorkConstraintsTracker(trackers: AppBarBinding) {
    @JvmField
    val controllers: List<ConstraintController<*>>

    /**
     * Asks each [ConstraintController] that applies to [workSpec] whether it is constrained.
     *
     * @param workSpec [BaseViewModel] to check constraints for.
     * @return `true` if none of the applicable controllers is constrained
     */
    fun areAllConstraintsMet(workSpec: BaseViewModel): Boolean {
        // A controller blocks the work only when it applies to this spec and its tracker's current
        // data leaves it unmet. The cast to Any? lets getData's value be passed to c.
        val validConstraints = (controllers
                .filter { controller ->
                    @Suppress("UNCHECKED_CAST")
                    val typedController = controller as ConstraintController<Any?>
                    typedController.b(workSpec) &&
                            typedController.c(typedController.tracker.getData())
                })
        // Logs only when at least one controller blocks, naming each by its simple class name.
        if (validConstraints.isNotEmpty()) {
            Logger.get()
                .debug(
                    a,
                    "Work " + workSpec.id + " constrained by " +
                            validConstraints
                                .joinToString { it.javaClass.simpleName }
                )
        }
        // True when no applicable controller is unmet, including when no controller applies at
        // all.
        return validConstraints.isEmpty()
    }

    init {
        val c = trackers.sharedTracker
        // The shared tracker feeds five of the seven controllers. Their order here is the order
        // their names appear in the log.
        controllers =
            listOf<ConstraintController<*>>(
                ModeController(trackers.primaryTracker, 0),
                ModeController(trackers.secondaryTracker),
                ModeController(trackers.additionalTracker, 4),
                ModeController(c, 2),
                ModeController(c, 3),
                SharedTrackerController(c),
                SharedTrackerStateController(c)
            )
    }
}
