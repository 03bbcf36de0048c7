package app.functions

/** RemoteConfigDelegate under the name its importers use. */
typealias IndexedFunction = alerts3.RemoteConfigDelegate
