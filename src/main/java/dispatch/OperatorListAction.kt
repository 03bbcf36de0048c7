package dispatch

/** RemoteConfigDelegate under the name its first-commit importers use. */
typealias OperatorListAction = alerts3.RemoteConfigDelegate
