package config

/** CameraX's read-only options bundle. */
typealias FrozenOptions = androidx.camera.core.impl.OptionsBundle
