package config

/** CameraX's builder over a mutable config (DispatchTask kind 26). */
typealias ConfigBuilder = androidx.camera.core.ExtendableBuilder<BuiltConfig>
