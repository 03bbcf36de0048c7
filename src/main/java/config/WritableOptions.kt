package config

/** CameraX's mutable config. */
typealias WritableOptions = androidx.camera.core.impl.MutableConfig
