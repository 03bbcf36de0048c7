package config

/** CameraX's mutable options bundle. */
typealias OptionStore = androidx.camera.core.impl.MutableOptionsBundle
