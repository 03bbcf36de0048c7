/*
 * Creates a Compose font family resolver for a context and turns a view's clicks into a throttled
 * stream whose window comes from config.
 */
package app.util3

import android.content.Context
import android.view.View
import app.config4.ComponentHolder
import app.util2.ViewClicks
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import android.os.Build

fun createFontFamilyResolver(context: Context): androidx.compose.ui.text.font.FontFamily.Resolver {
    // Compose's resolver applies the configuration's font weight adjustment (API 31+) itself.
    return androidx.compose.ui.text.font.createFontFamilyResolver(context)
}

fun View.throttleClicks(configManager: ComponentHolder): ObservableThrottleFirstTimed<*> {
    val scheduler = Schedulers.computation()
    val duration = configManager.config.debounceDurationInMs
    // throttleFirst emits a click, then drops others until the window ends on the computation
    // scheduler. With 500 ms, taps at 0, 200 and 600 ms emit the taps at 0 and 600.
    return ViewClicks.clicks(this)
        .throttleFirst(duration, TimeUnit.MILLISECONDS, scheduler) as ObservableThrottleFirstTimed<*>
}

/** [View.throttleClicks] in the form that names the view first. */
@JvmName("throttleClicksOf")
fun throttleClicks(view: View, configManager: ComponentHolder): ObservableThrottleFirstTimed<*> = view.throttleClicks(configManager)
