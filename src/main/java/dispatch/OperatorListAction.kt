package dispatch

/** RemoteConfigDelegate under the name its importers use. */
typealias OperatorListAction = alerts3.RemoteConfigDelegate
