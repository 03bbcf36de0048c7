/*
 * The preload work handed to the model resource; call reads the shared logger and returns null.
 */
package vision;

import app.dispatch.CacheHolder;

import java.util.concurrent.Callable;

public final class PreloadCallable implements Callable {
  public static final PreloadCallable instance = new PreloadCallable();

  @Override
  public final Object call() {
    CacheHolder logger = MobileVisionBase.logger;
    return null;
  }
}
