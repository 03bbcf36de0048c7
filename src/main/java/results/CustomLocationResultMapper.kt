package results

/** RemoteConfigDelegate under the name its first-commit importers use. */
typealias CustomLocationResultMapper = alerts3.RemoteConfigDelegate
