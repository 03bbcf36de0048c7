package config

import androidx.camera.core.impl.ImageAnalysisConfig

/** CameraX's builder over a mutable config (DispatchTask kind 26). */
typealias ConfigBuilder = androidx.camera.core.ExtendableBuilder<ImageAnalysisConfig>
