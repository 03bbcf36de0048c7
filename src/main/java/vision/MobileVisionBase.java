/*
 * A base for detectors that hold a model resource for their whole lifetime. The constructor pins
 * the resource and schedules a load on the given executor. That load can be cancelled through this
 * object's own token, and a load failure is logged on the main thread. close, which also runs on
 * the lifecycle ON_DESTROY event, cancels pending work and unpins the resource.
 */
package vision;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.dispatch.CacheHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.common.internal.Preconditions;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.mlkit.common.sdkinternal.ModelResource;

/** Abstract base class for use with Mobile Vision API detectors. */
public abstract class MobileVisionBase implements Closeable, LifecycleObserver {

  public static final CacheHolder logger = new CacheHolder("MobileVisionBase", "");

  public final ModelResource modelManager;

  public final CancellationTokenSource cancellationSource;

  public final Executor executor;

  public final AtomicBoolean closed = new AtomicBoolean(false);

  public MobileVisionBase(ModelResource modelManager, Executor executor) {
    this.modelManager = modelManager;
    this.cancellationSource = new CancellationTokenSource();
    this.executor = executor;

    // The pin is taken before the load is scheduled; close releases it with unpin.
    modelManager.pin();

    Task loadingTask =
        modelManager.callAfterLoad(executor, PreloadCallable.instance, cancellationSource.getToken());

    // The preload work itself is PreloadCallable, and a failure goes to ModelPreloader to be
    // logged.
    loadingTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, ModelPreloader.instance);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override
  public synchronized void close() {
    // getAndSet makes repeated calls, whether through close() or ON_DESTROY, do nothing, so unpin
    // runs at most once.
    if (!closed.getAndSet(true)) {
      cancellationSource.cancel();
      ModelResource resource = modelManager;
      resource.unpin(executor);
    }
  }
}
