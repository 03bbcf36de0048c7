package app.camera

/** Whether the camera preview is streaming (camera-view's stream state). */
typealias DisplayState = androidx.camera.view.PreviewView.StreamState
