/*
 * Extensions that run an action once, on the next destroy, resume or start of a lifecycle. Each
 * observer removes itself before it runs the action. Every registration happens on the main
 * thread.
 */
package co.zenbevo.android.lib.lifecycle_utx.lifecycle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Lifecycle.doOnDestroy(
  action: () -> Unit
) {
  runOnMainThread {
    addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        removeObserver(this)
        action()
      }
    })
  }
}

fun Lifecycle.doOnResume(
  action: () -> Unit
) {
  runOnMainThread {
    // If the lifecycle is already resumed, adding the observer replays the events up to that
    // state, so the action runs at once.
    addObserver(object : DefaultLifecycleObserver {
      override fun onResume(owner: LifecycleOwner) {
        removeObserver(this)
        action()
      }
    })
  }
}

fun Lifecycle.doOnStart(
  action: () -> Unit
) {
  runOnMainThread {
    addObserver(object : DefaultLifecycleObserver {
      override fun onStart(owner: LifecycleOwner) {
        removeObserver(this)
        action()
      }
    })
  }
}

// Runs the action right away on the main thread, otherwise posts it there
fun runOnMainThread(
  action: () -> Unit
) {
  when (Looper.myLooper() == Looper.getMainLooper()) {
    true -> action()
    // Off the main thread, the action is queued and runs after the caller has returned.
    false -> Handler(Looper.getMainLooper()).post(action)
  }
}
