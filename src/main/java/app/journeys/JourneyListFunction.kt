package app.journeys

/** RemoteConfigDelegate under the name its importers use. */
typealias JourneyListFunction = alerts3.RemoteConfigDelegate
