package availability

/** Whether the device's orientation sensor can be read. */
sealed interface SensorAvailability

object Available : SensorAvailability

object Unavailable : SensorAvailability
