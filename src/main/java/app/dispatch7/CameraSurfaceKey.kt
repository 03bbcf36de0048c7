package app.dispatch7

/** An output surface of a surface processor, closed once nothing draws into it. */
fun interface CameraSurfaceKey {
    fun close()
}
