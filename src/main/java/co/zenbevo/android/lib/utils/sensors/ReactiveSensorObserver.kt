/*
 * Turns rotation sensor readings into device orientation angles. A SensorObservable tied to the
 * system SensorManager is built on first use. Each call picks the rotation vector sensor, or else
 * the geomagnetic one. Every event that carries values is mapped through a rotation matrix into
 * azimuth, pitch and roll in radians, on the computation scheduler.
 */
package co.zenbevo.android.lib.utils.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.callbacks2.SensorEventHolder
import app.callbacks2.SensorObservable
import sensors.SensorObserver

class ReactiveSensorObserver(private val context: Context) : SensorObserver {

  private val reactiveSensors by lazy {
    SensorObservable().apply { sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
  }

  override fun observeSensorData(): Flowable<FloatArray> {
    // These buffers are made once per call and rewritten on each event, so every emitted array is
    // the same orientation instance; keep copies, not references.
    val rotationMatrix = FloatArray(9)
    val orientation = FloatArray(3)
    // Prefer the rotation vector, fall back to the geomagnetic rotation vector
    val sensorEvents: Flowable<*> = when {
      reactiveSensors.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null ->
        reactiveSensors.observeSensor(Sensor.TYPE_ROTATION_VECTOR)
      reactiveSensors.sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR) != null ->
        reactiveSensors.observeSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
      else -> {
        // With neither sensor present the stream fails at once, and the error names every sensor
        // the device reports.
        val sensorNames = reactiveSensors.sensorManager.getSensorList(Sensor.TYPE_ALL).map { it.name }
        Flowable.error<SensorEventHolder>(
            IllegalStateException("No appropriate sensors were found on this device, sensors available=$sensorNames")
        )
      }
    }
    return sensorEvents
        .filter { (it as SensorEventHolder).event != null }
        .subscribeOn(Schedulers.computation())
        .observeOn(Schedulers.computation())
        .map { event ->
          SensorManager.getRotationMatrixFromVector(rotationMatrix, (event as SensorEventHolder).event.values)
          SensorManager.getOrientation(rotationMatrix, orientation)
        }
  }

  companion object
}
