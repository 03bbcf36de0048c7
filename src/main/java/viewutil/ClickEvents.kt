package viewutil

import android.view.View
import app.util3.throttleClicks
import components.ComponentHolder
import io.reactivex.rxjava3.core.Observable

/** The clicks of [view], at most one per the configured debounce duration (see throttleClicks). */
@Suppress("UNCHECKED_CAST")
fun clickEvents(view: View, configManager: ComponentHolder): Observable<Any> =
    view.throttleClicks(configManager) as Observable<Any>
