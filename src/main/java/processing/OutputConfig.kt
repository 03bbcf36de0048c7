package processing

import android.graphics.Rect
import android.util.Size

/**
 * One output a surface processor makes from its input (CameraX's OutConfig): the use cases it is
 * for ([targets]), its format, crop, size, rotation and mirroring.
 */
data class OutputConfig(
    val targets: Int,
    val format: Int,
    val cropRect: Rect,
    val size: Size,
    val rotationDegrees: Int,
    val mirroring: Boolean,
)
