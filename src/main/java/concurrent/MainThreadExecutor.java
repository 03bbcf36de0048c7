/*
 * Runs commands either on a LooperHandler or on an ExecutorService, chosen by kind. execute sends
 * kind 0 to the ExecutorService and every other kind to the LooperHandler. The Looper constructor
 * sets kind 1 with a handler for that looper. The int constructor builds a main-looper handler for
 * 2, and for any other value a single-thread executor whose threads come from MapRenderer.
 */
package concurrent;

import android.os.Looper;

import looper.LooperHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadExecutor implements Executor
{
    public final Object target;
    public final int kind;

    public static volatile MainThreadExecutor INSTANCE;

    public void execute(Runnable command) {
        switch (kind) {
            case 0:
                ((ExecutorService)target).execute(command);
                return;
            case 1:
                ((LooperHandler)target).post(command);
                return;
            default:
                ((LooperHandler)target).post(command);
                return;
        }
    }

    public MainThreadExecutor(Looper looper) {
        kind = 1;
        target = new LooperHandler(looper, 3);
    }

    /**
     * The value becomes kind as given, so target must match the type execute expects for that
     * kind.
     */
    public MainThreadExecutor(int val) {
        kind = val;

        switch (val) {
            case 2:
                LooperHandler mainHandler;
                Looper mainLooper = Looper.getMainLooper();
                mainHandler = new LooperHandler(mainLooper);
                Looper.getMainLooper();
                target = mainHandler;
                return;
            default:
                target = Executors.newSingleThreadExecutor(new MapRenderer());
        }
    }
}
