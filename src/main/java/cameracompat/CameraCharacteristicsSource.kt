package cameracompat

/** CameraX's camera-characteristics wrapper, under the name these callers import. */
typealias CameraCharacteristicsSource = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
