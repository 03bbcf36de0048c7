/*
 * Turns lifecycle resume and pause events into Foreground and Background states. Each state is
 * saved to the store on an io thread and then republished on states. The constructor first wires
 * this chain and then registers itself with the owner's lifecycle through the main scope.
 */
package co.zenbevo.android.lib.lifecycle_utx.appState

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppStates
import appstate.RemoteConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import storage.AppStateStore

internal class ZenbeVoAppStateObserver(
  owner: LifecycleOwner,
  private val store: AppStateStore
) : RemoteConfig, DefaultLifecycleObserver, CoroutineScope by MainScope() {

  private val stateEvents = BehaviorSubject.create<AppStates>()

  override val states = BehaviorSubject.create<AppStates>()

  init {
    // Starts as Background, then follows the lifecycle events
    stateEvents.observeOn(Schedulers.io()).map {
      store.save(it)
      it
    }.let {
      // Background goes out first and is never saved, so subscribers see a state before any
      // lifecycle event. Because states is a BehaviorSubject, late subscribers get the latest
      // value.
      Observable.concat(Observable.just<AppStates>(AppStates.Background), it)
    }.subscribe(states)
    // The launch on MainScope puts addObserver on the main thread.
    launch {
      owner.lifecycle.addObserver(this@ZenbeVoAppStateObserver)
    }
  }

  override fun onPause(owner: LifecycleOwner) {
    stateEvents.onNext(AppStates.Background)
  }

  override fun onResume(owner: LifecycleOwner) {
    stateEvents.onNext(AppStates.Foreground)
  }
}
