/*
 * Turns the default sensor for an Android sensor type id into a Flowable of SensorEventHolder
 * items. The listener is registered as soon as observeSensor runs, before anyone subscribes.
 * Readings then pass through a SensorEventForwarder into whatever emitter the shared
 * CallbackHandler holds. The CallbackDispatcher built on that same handler is the create source. A
 * missing sensor produces a Flowable that fails with SensorNotFoundException.
 */
package app.callbacks2;

import app.gift.DeferredAction;

import app.search.state.CallbackHandler;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.github.pwittchen.reactivesensors.library.SensorNotFoundException;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.LongConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnLifecycle;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableError;

import java.util.Objects;

import java.util.Locale;

public final class SensorObservable {
    /**
     * Must be assigned before observeSensor is called; it is dereferenced without a null check.
     */
    public SensorManager sensorManager;

    public final Flowable observeSensor(int id) {
        SensorEventForwarder emitterHolder;
        Sensor defaultSensor = this.sensorManager.getDefaultSensor(id);
        if (defaultSensor != null) {
            SensorManager sensorManager = this.sensorManager;
            Sensor defaultSensor2 = sensorManager.getDefaultSensor(id);
            CallbackHandler emitterHolder2 = new CallbackHandler(10, false);
            emitterHolder = new SensorEventForwarder(emitterHolder2);
            // Delay 2 is SensorManager.SENSOR_DELAY_UI. Registration happens immediately, even if
            // the returned Flowable is never subscribed.
            sensorManager.registerListener(emitterHolder, defaultSensor2, 2);
            CallbackDispatcher onSubscribe = new CallbackDispatcher(0, emitterHolder2);
            int bufferSize = Flowable.bufferSize();
            // BUFFER queues every reading until downstream requests it, so a slow subscriber grows
            // memory instead of dropping events.
            FlowableCreate flowableCreate = new FlowableCreate(onSubscribe, BackpressureStrategy.BUFFER);
            // Unregisters the listener when the subscription is cancelled
            DeferredAction cancelAction = new DeferredAction(this, 3, emitterHolder);
            Consumer onSubscribeAction = Functions.emptyConsumer();
            LongConsumer onRequest = Functions.EMPTY_LONG_CONSUMER;
            // The subscribe and request hooks are no-ops, which leaves cancellation as the only
            // lifecycle action.
            Objects.requireNonNull(onSubscribeAction, "onSubscribe is null");
            Objects.requireNonNull(onRequest, "onRequest is null");
            return new FlowableDoOnLifecycle(flowableCreate, onSubscribeAction, onRequest, cancelAction);
        }
        // The exception is created here, once per call. For example, id 5 on a device without that
        // sensor gives every subscriber "Sensor with id = 5 is not available on this device".
        return new FlowableError(Functions.justSupplier(new SensorNotFoundException(
                String.format(
                        Locale.getDefault(),
                        "Sensor with id = %d is not available on this device",
                        Integer.valueOf(id)))));
    }
}
