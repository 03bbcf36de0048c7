package app.dispatch7

import android.view.Surface

/** The GL renderer of a surface processor, as its output surfaces are taken out of it. */
interface SurfaceEncoder {
    /** Makes the renderer's GL context current ([surfaceless]: without a draw surface). */
    fun makeCurrent(surfaceless: Boolean)

    /** Fails unless the renderer has been initialised. */
    fun checkInitialized()

    /** Stops drawing into [surface]; [release] also frees what the renderer held for it. */
    fun removeOutputSurface(surface: Surface, release: Boolean)
}
