/*
 * Serves two roles. As an OnFailureListener, it logs a failed model preload at error level when
 * the shared logger's tag allows it. As a Firebase component factory, its create reads the
 * container's set of TextStyles and returns a new ModelPreloader when that set is empty.
 */
package vision;

import com.google.firebase.components.ComponentContainer;

import app.dispatch.CacheHolder;
import com.google.android.gms.tasks.OnFailureListener;

import android.util.Log;

import com.google.firebase.components.ComponentFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ModelPreloader implements ComponentFactory, OnFailureListener {
  public static final ModelPreloader instance = new ModelPreloader();

  public static final ModelPreloader registrarInstance = new ModelPreloader();

  @Override
  public void onFailure(Exception e) {
    CacheHolder logger = MobileVisionBase.logger;
    // Priority 6 is Log.ERROR. The check uses the logger's tag, while the message is logged under
    // the fixed tag "MobileVisionBase".
    if (Log.isLoggable((String) logger.tag, 6)) {
      Log.e("MobileVisionBase", logger.formatMessage("Error preloading model resource"), e);
    }
  }

  @Override
  public Object create(ComponentContainer container) {
    Set styles = container.setOf(TextStyles.class);
    ModelPreloader preloader = new ModelPreloader();
    new HashMap<>();
    new HashMap<>();
    Iterator iterator = styles.iterator();
    if (iterator.hasNext()) {
      java.util.Objects.requireNonNull(iterator.next());
      throw null;
    }

    return preloader;
  }
}
