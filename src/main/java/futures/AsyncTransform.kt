package futures

/** CameraX's asynchronous future transform, under the name these callers import. */
typealias AsyncTransform = androidx.camera.core.impl.utils.futures.AsyncFunction<Any, Any>
