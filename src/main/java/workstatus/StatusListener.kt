package workstatus

/** Told when a video encoder could not be configured. */
fun interface StatusListener {
    fun onConfigurationFailed(e: Throwable)
}

/** A video encoder session (CameraX's VideoEncoderSession), ended at once on failure. */
fun interface EncoderSession {
    fun terminateNow()
}
