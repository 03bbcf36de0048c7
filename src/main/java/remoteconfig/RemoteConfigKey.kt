package remoteconfig

/** A remote config parameter, by its key. */
data class RemoteConfigKey(val key: String)
