package app.mapdata

/** The map's transit stop source (SwitchLambda2 kind 13), under the name the MainActivity scope registers. */
typealias MapDataSource = stops.ZenbeVoStopSourceAdapter
