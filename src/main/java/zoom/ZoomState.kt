package zoom

typealias ZoomState = androidx.camera.core.ZoomState
