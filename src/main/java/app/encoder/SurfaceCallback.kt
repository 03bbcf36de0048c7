package app.encoder

import android.view.Surface

/** Receives the input surface an encoder draws from (SwitchRunnable kind 15). */
fun interface SurfaceCallback {
    fun onSurface(surface: Surface)
}
