package results

/** RemoteConfigDelegate under the name its importers use. */
typealias CustomLocationResultMapper = alerts3.RemoteConfigDelegate
