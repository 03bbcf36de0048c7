package capture

/** CameraX's deferrable surface, under the name these callers import. */
typealias CaptureSurface = androidx.camera.core.impl.DeferrableSurface
