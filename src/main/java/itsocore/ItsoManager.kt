package itsocore

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import itsoobserver.ItsoLifecycleObserver

/**
 * The ITSO smartcard manager, built when Koin starts. An [observer], when one is declared, is
 * attached to the app's process lifecycle so it learns when the app comes to and leaves the
 * foreground.
 */
class ItsoManager(val application: Application, val observer: ItsoLifecycleObserver?) {
    init {
        if (observer != null) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        }
    }
}
