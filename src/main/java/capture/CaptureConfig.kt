package capture

/** The camera template a use case's session uses; DEFAULT leaves it to the camera. */
enum class CodecFeature { DEFAULT, PREVIEW, STILL_CAPTURE, RECORD }
