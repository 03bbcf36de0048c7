package sources

import remoteconfig.RemoteConfigStore

/** The stores a RemoteConfigSource reads, first holder of a key first. */
typealias ConfigSources = Sequence<RemoteConfigStore>
