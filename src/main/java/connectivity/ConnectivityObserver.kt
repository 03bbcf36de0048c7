package connectivity

/** Watches whether the device is online, until shut down. */
interface ConnectivityObserver {
    fun isOnline(): Boolean

    fun shutdown()
}
