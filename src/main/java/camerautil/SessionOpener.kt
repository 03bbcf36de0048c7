package camerautil

/** Opens a capture session; [stop] abandons an open still under way. */
interface SessionOpener {
    fun stop(): Boolean
}
