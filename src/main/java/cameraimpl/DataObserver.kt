package cameraimpl

/** CameraX's observer of an observable's data (onNewData / onError). */
typealias DataObserver = androidx.camera.core.impl.Observable.Observer<Any?>
