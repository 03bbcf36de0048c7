package shared

import androidx.camera.core.SurfaceRequest
import processing.OutputConfig
import processing.SurfaceLink

/**
 * Kind 25: when the camera's transformation changes, each output edge of a processor node takes
 * the new rotation less the one its output already applies (negated for mirrored outputs).
 */
class KindedListener(private val kind: Int, private val target: Any) : SurfaceRequest.TransformationInfoListener {
    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        when (kind) {
            25 -> for ((config, edge) in target as Map<*, *>) {
                val output = config as OutputConfig
                var rotation = info.rotationDegrees - output.rotationDegrees
                if (output.mirroring) rotation = -rotation
                (edge as SurfaceLink).rotationDegrees = (rotation % 360 + 360) % 360
            }
            else -> throw IllegalStateException("KindedListener kind $kind")
        }
    }
}
