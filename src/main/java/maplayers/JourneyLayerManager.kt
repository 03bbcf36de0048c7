package maplayers

/** JourneyLayerManager under the name its first-commit importers use. */
typealias JourneyLayerManager = mapcore.JourneyMapManager
