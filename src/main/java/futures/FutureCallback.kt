package futures

/** The camera library's future callback (onSuccess / onFailure). */
typealias FutureCallback<V> = androidx.camera.core.impl.utils.futures.FutureCallback<V>
