/*
 * An Executor whose kind field decides where each command goes. Kind 0 uses its own
 * ExecutorService, 1 posts to a HandlerHost's handler, and 2 wraps the command in an
 * AttachListener for another Executor. Any other kind goes to a MeasurementService scheduler's
 * runTask. Target must hold the type that its kind expects, or execute's cast fails.
 */
package concurrent;

import threading.EmptyValue;

import listeners.AttachListener;

import hosts.HandlerHost;

import app.measurement.MeasurementService;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchingExecutor implements Executor
{
    public static volatile DispatchingExecutor INSTANCE;
    public final Object target;
    public final int kind;

    public void execute(Runnable command) {
        switch (kind) {
            case 1:
            {
                HandlerHost host = (HandlerHost) target;
                host.handler.post(command);
                return;
            }

            case 2:
            {
                AttachListener wrapped = new AttachListener(command, 5);
                ((Executor)target).execute(wrapped);
                return;
            }
            default:
            {
                MeasurementService service = (MeasurementService) target;
                service.getScheduler().runTask(command);
                return;
            }

            // Case 0 is listed after default, but Java matches by label, so kind 0 still lands
            // here.
            case 0:
                ((ExecutorService)target).execute(command);
        }

    }

    public DispatchingExecutor() {
        kind = 0;
        // The no-argument form is kind 0 over a fixed pool of two threads whose factory is
        // EmptyValue.
        target = Executors.newFixedThreadPool(2, new EmptyValue(1));
    }

    public DispatchingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
