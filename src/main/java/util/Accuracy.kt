package util

/**
 * A sensor reading's accuracy, as SensorManager's SENSOR_STATUS_* levels rank it.
 */
enum class Accuracy { UNRELIABLE, LOW, MEDIUM, HIGH }
