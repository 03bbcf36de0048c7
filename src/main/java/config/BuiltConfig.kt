package config

/** CameraX's image analysis config, which DispatchTask's use-case builder kind (26) builds. */
typealias BuiltConfig = androidx.camera.core.impl.ImageAnalysisConfig
