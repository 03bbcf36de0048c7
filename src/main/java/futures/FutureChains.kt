package futures

/** Chaining of listenable futures (CameraX's Futures). */
typealias FutureChains = androidx.camera.core.impl.utils.futures.Futures
