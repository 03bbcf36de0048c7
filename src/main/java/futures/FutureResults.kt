package futures

/** CameraX's future helpers, under the name these callers import. */
typealias FutureResults = androidx.camera.core.impl.utils.futures.Futures
