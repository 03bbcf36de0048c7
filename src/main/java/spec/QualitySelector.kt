package spec

/** The project's name for CameraX's video quality selector. */
typealias QualitySelector = androidx.camera.video.QualitySelector
