package capture

/** The capture settings a use case asks for by default (CameraX's CaptureConfig). */
typealias CaptureConfig = androidx.camera.core.impl.CaptureConfig

/** The camera template a use case's session uses; DEFAULT leaves it to the camera. */
enum class CodecFeature { DEFAULT, PREVIEW, STILL_CAPTURE, RECORD }
