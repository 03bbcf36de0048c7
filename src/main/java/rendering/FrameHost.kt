package rendering

/** Draws a frame at each vsync it is given. */
fun interface FrameHost {
    fun doFrame(frameTimeNanos: Long)
}
