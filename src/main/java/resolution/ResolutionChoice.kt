package resolution

/** How the output's aspect ratio is chosen (CameraX's AspectRatioStrategy). */
typealias AspectRatioRule = androidx.camera.core.resolutionselector.AspectRatioStrategy

/** How the output's resolution is chosen (CameraX's ResolutionStrategy). */
typealias ResolutionRule = androidx.camera.core.resolutionselector.ResolutionStrategy

/**
 * A use case's resolution selection (CameraX's ResolutionSelector): its rules, a filter and the
 * allowed resolution mode (0: the camera's preferred sizes only).
 */
data class ResolutionChoice(
    val aspectRatioRule: AspectRatioRule?,
    val resolutionRule: ResolutionRule?,
    val filter: Any?,
    val allowedMode: Int,
)
