package app.icon

import camera.AgencyListItem
import camera.OperatorListAction

/** A use case's config (CameraX's UseCaseConfig): its options, read with or without a default. */
interface StreamConfig : AgencyListItem {
    fun retrieve(option: OperatorListAction): Any? = requireOption(option)

    fun retrieveOrDefault(option: OperatorListAction, default: Any?): Any? = retrieveOption(option, default)

    companion object {
        @JvmField val OPTION_DEFAULT_CAPTURE_CONFIG = OperatorListAction("camerax.core.useCase.defaultCaptureConfig", Any::class.java)
        @JvmField val OPTION_CAPTURE_TYPE = OperatorListAction("camerax.core.useCase.captureType", Any::class.java)
        @JvmField val OPTION_CAPTURE_SOURCE = OperatorListAction("camerax.core.useCase.captureConfigUnpacker", Any::class.java)
        @JvmField val OPTION_DEFAULT_SESSION = OperatorListAction("camerax.core.useCase.defaultSessionConfig", Any::class.java)
        @JvmField val OPTION_ZOOM_STATE = OperatorListAction("camerax.core.useCase.zoomState", Any::class.java)
        @JvmField val OPTION_TARGET_ROTATION = OperatorListAction("camerax.core.imageOutput.targetRotation", Int::class.java)
        @JvmField val OPTION_EXPOSURE_RANGE = OperatorListAction("camerax.core.useCase.targetFrameRate", Any::class.java)
        @JvmField val OPTION_STABILIZATION = OperatorListAction("camerax.core.useCase.videoStabilizationMode", Boolean::class.java)
        @JvmField val OPTION_PREVIEW_STABILIZATION = OperatorListAction("camerax.core.useCase.previewStabilizationMode", Boolean::class.java)
    }
}
