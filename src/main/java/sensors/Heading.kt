package sensors

/** CompassObservation under the name its first-commit importers use. */
typealias Heading = sensors.CompassObservation
