package camera

import androidx.camera.core.impl.Config.OptionPriority

/** A config option, named by its id (CameraX's Config.Option). */
data class OperatorListAction(val id: String, val valueClass: Class<*>)

/**
 * Options with a value per priority (CameraX's Config); a read gives the value of the option's
 * strongest priority: ALWAYS_OVERRIDE, then REQUIRED, then OPTIONAL.
 */
interface AgencyListItem {
    fun listOptions(): Set<OperatorListAction>

    fun prioritiesOf(option: OperatorListAction): Set<OptionPriority>

    fun retrieveOptionWithPriority(option: OperatorListAction, priority: OptionPriority): Any?

    fun containsOption(option: OperatorListAction): Boolean = option in listOptions()

    fun priorityOf(option: OperatorListAction): OptionPriority =
        prioritiesOf(option).minByOrNull { it.ordinal } ?: throw IllegalArgumentException("Option does not exist: ${option.id}")

    /** The option's value; an option that is not set throws IllegalArgumentException. */
    fun requireOption(option: OperatorListAction): Any? = retrieveOptionWithPriority(option, priorityOf(option))

    fun retrieveOption(option: OperatorListAction, default: Any?): Any? =
        if (containsOption(option)) requireOption(option) else default

    /** Passes each option, in id order, to [callback] (an (option) -> Boolean) until it answers false. */
    @Suppress("UNCHECKED_CAST")
    fun runCallback(callback: Any) {
        for (option in listOptions().sortedBy { it.id }) {
            if (!(callback as (OperatorListAction) -> Boolean).invoke(option)) break
        }
    }
}

/** Holds a config (CameraX's ReadableConfig). */
interface ConfigHolder {
    val config: AgencyListItem
}

/** A capture processor a use case may be given. */
interface OperatorNameFilter

object OutputConfig {
    @JvmField
    val OPTION_RESOLUTION_SELECTOR = OperatorListAction("camerax.core.imageOutput.resolutionSelector", Any::class.java)
}

/**
 * Options a use case config may hold beyond CameraX's own: the capture template, a zoom state and
 * whether (preview) stabilization is on, under CameraX's option naming.
 */
object PanelState {
    @JvmField
    val OPTION_TEMPLATE: androidx.camera.core.impl.Config.Option<Any> =
        androidx.camera.core.impl.Config.Option.create("camerax.core.captureConfig.templateType", Any::class.java)

    @JvmField
    val OPTION_ZOOM_STATE: androidx.camera.core.impl.Config.Option<androidx.camera.core.ZoomState> =
        androidx.camera.core.impl.Config.Option.create("camerax.core.useCase.zoomState", androidx.camera.core.ZoomState::class.java)

    @JvmField
    val OPTION_STABILIZATION: androidx.camera.core.impl.Config.Option<Boolean> =
        androidx.camera.core.impl.Config.Option.create("camerax.core.useCase.videoStabilization", Boolean::class.javaObjectType)

    @JvmField
    val OPTION_PREVIEW_STABILIZATION: androidx.camera.core.impl.Config.Option<Boolean> =
        androidx.camera.core.impl.Config.Option.create("camerax.core.useCase.previewStabilization", Boolean::class.javaObjectType)
}
