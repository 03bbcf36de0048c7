package co.zenbevo.android.lib.remote_config.impl

/** Reads one remote config value by key. */
fun interface RemoteConfigReader {
    fun read(key: String): Any?
}
