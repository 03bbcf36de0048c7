package client

/** ConfigSource under the name its first-commit importers use. */
typealias AgencyNetworkClient = app.remote.ConfigSource
