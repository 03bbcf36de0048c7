package app.icon

import androidx.camera.video.internal.BufferProvider

/** An observer of an encoder input's state (active or inactive). */
fun interface StateObserver {
    fun onStateChanged(state: BufferProvider.State)
}
