package app.journeys

/** RemoteConfigDelegate under the name its first-commit importers use. */
typealias JourneyListFunction = alerts3.RemoteConfigDelegate
