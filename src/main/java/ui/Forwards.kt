package ui

import android.view.View
import app.config4.ComponentHolder
import app.util3.resetAccessibilityLive
import app.util3.throttleClicks
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed

/** app.util3's throttleClicks, under the name its importers use. */
fun View.throttleClicks(configManager: ComponentHolder): ObservableThrottleFirstTimed<*> = throttleClicks(configManager)

/** app.util3's throttleClicks in its call form, under the name its importers use. */
@JvmName("throttleClicksOf")
fun throttleClicks(view: View, configManager: ComponentHolder): ObservableThrottleFirstTimed<*> =
    app.util3.throttleClicks(view, configManager)

/** app.util3's resetAccessibilityLive, under the name its importers use. */
fun View.resetAccessibilityLive(): Unit = resetAccessibilityLive()
