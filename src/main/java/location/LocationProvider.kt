package location

import sensors.SensorObserver

/**
 * Where the map's own location and heading come from; [sensorReader] gives the device's
 * orientation readings.
 */
interface LocationProvider {
    val sensorReader: SensorObserver
}
