package co.zenbevo.android.lib.lifecycle_utx.lifecycle

import androidx.lifecycle.Lifecycle

object LifecycleUtils {
  // Runs the action once the lifecycle is active (started); an already started lifecycle runs it
  // at once, on the main thread (see doOnStart).
  @JvmStatic
  fun runWhenActive(lifecycle: Lifecycle, action: () -> Any?) {
    lifecycle.doOnStart { action() }
  }
}
