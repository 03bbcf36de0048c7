package app.config4

/** Gives the remote config settings. */
fun interface RemoteConfigProvider {
    fun settings(): RemoteConfigSettings
}
