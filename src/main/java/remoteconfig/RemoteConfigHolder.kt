package remoteconfig

/** The holder of the remote-config settings under the name its importers use. */
typealias RemoteConfigHolder = components.ComponentHolder
