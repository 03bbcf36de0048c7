/*
 * Bridges Android sensor callbacks into an RxJava emitter that a shared CallbackHandler keeps in
 * its payload. Each reading or accuracy change is wrapped in a fresh SensorEventHolder and pushed
 * with onNext. Nothing is emitted while the payload is null.
 */
package app.callbacks2;

import app.search.state.CallbackHandler;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import io.reactivex.rxjava3.core.Emitter;

public final class SensorEventForwarder implements SensorEventListener {
    public final CallbackHandler emitterHolder;

    public SensorEventForwarder(CallbackHandler callbackHandler) {
        this.emitterHolder = callbackHandler;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes emit a holder whose event stays null, which is how subscribers can tell
        // them apart from readings.
        SensorEventHolder holder = new SensorEventHolder();
        Emitter sensorEventEmitter = (Emitter) this.emitterHolder.payload;
        if (sensorEventEmitter != null) {
            sensorEventEmitter.onNext(holder);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorEventHolder holder = new SensorEventHolder();
        holder.event = event;
        Emitter emitterHolder = (Emitter) this.emitterHolder.payload;
        if (emitterHolder != null) {
            emitterHolder.onNext(holder);
        }
    }
}
