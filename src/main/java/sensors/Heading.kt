package sensors

/** CompassObservation under the name its importers use. */
typealias Heading = sensors.CompassObservation
