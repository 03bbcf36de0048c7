package journeymap

/** JourneyLayerManager under the name its importers use. */
typealias JourneyLayerManager = mapcore.JourneyMapManager
