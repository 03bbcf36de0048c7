package travel.ticketless.app.activities.main.travel.map.infoPanel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes a panel stream whose values are [T]s (the view model's streams are untyped). */
@Suppress("UNCHECKED_CAST")
internal fun <T> LiveData<Any?>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { value -> onChanged(value as T) }
}
