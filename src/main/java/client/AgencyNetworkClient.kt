package client

/** ConfigSource under the name its importers use. */
typealias AgencyNetworkClient = app.remote.ConfigSource
