package app.functions

/** RemoteConfigDelegate under the name its first-commit importers use. */
typealias IndexedFunction = alerts3.RemoteConfigDelegate
