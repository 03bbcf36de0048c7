package vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.dispatch.CacheHolder;
import com.google.android.gms.tasks.Task;
import app.dispatch10.CancellationSource;
import app.dispatch10.TaskCompletion;
import app.dispatch10.TaskExecutors;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import models.ModelResource;

/** Abstract base class for use with Mobile Vision API detectors. */
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

  public static final CacheHolder logger = new CacheHolder("MobileVisionBase", "");

  public final ModelResource modelManager;

  public final CancellationSource cancellationSource;

  public final Executor executor;

  public final AtomicBoolean closed = new AtomicBoolean(false);

  /**
   * Takes a reference on modelManager; close() gives it back once.
   */
  public MobileVisionBase(ModelResource modelManager, Executor executor) {
    this.modelManager = modelManager;
    this.cancellationSource = new CancellationSource();
    this.executor = executor;

    modelManager.refCount.incrementAndGet();

    // The preload runs on executor and is cancelled through the token when close() runs.
    Task loadingTask =
        modelManager.runTask(executor, PreloadCallable.instance, cancellationSource.token);

    // A preload failure is only logged.
    loadingTask.addFailureListener(TaskExecutors.defaultExecutor, ModelPreloader.instance);
  }

  /**
   * Runs on ON_DESTROY as well as explicit close; getAndSet makes the body run at most once.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  public synchronized void close() {
    if (!closed.getAndSet(true)) {
      cancellationSource.cancel();
      ModelResource resource = modelManager;
      // Requires a reference still held, matching the constructor's increment.
      Preconditions.checkState(resource.refCount.get() > 0);
      TaskCompletion completion = new TaskCompletion();
      resource.taskQueue.submit(
          new com.google.mlkit.common.sdkinternal.b_2(resource, completion), executor);
    }
  }
}
