package views

import android.view.View
import app.config4.ComponentHolder
import app.util3.throttleClicks
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed

/** app.util3's throttleClicks, under the name its importers use. */
fun View.throttleClicks(configManager: ComponentHolder): ObservableThrottleFirstTimed<*> = throttleClicks(configManager)
