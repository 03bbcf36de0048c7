package app.components2;

import app.eventstore.EventBackend;
import app.telemetry.Telemetry;

import java.util.concurrent.Executor;

/**
 * Holds an executor together with an event backend, a component store and a
 * telemetry instance.
 */
public final class ExecutionContext {
    public final Executor executor;
    public final EventBackend backend;
    public final ComponentStore store;
    public final Telemetry telemetry;

    public ExecutionContext(Executor executor, EventBackend backend, ComponentStore store, Telemetry telemetry) {
        this.executor = executor;
        this.backend = backend;
        this.store = store;
        this.telemetry = telemetry;
    }
}
