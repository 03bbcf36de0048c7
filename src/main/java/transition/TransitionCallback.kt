package transition

/** Told when the fade animator of alerts3.RemoteConfigDelegate (kind 13) ends. */
fun interface TransitionCallback {
    fun onTransitionEnd()
}
