package app.util3

import android.content.Context
import android.os.Build
import android.view.View
import components.ComponentHolder
import app.util2.ViewClicks
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

fun createFontFamilyResolver(context: Context): androidx.compose.ui.text.font.d_2 {
    return androidx.compose.ui.text.font.d_2(
        androidx.compose.ui.text.font.a_2(context),
        u1.a_2(
            if (Build.VERSION.SDK_INT >= 31) context.resources.configuration.fontWeightAdjustment else 0
        )
    )
}

fun View.throttleClicks(configManager: ComponentHolder): ObservableThrottleFirstTimed<*> {
    val scheduler = Schedulers.computation()
    val duration = configManager.config.debounceDurationInMs
    return ViewClicks.clicks(this)
        .throttleFirst(duration, TimeUnit.MILLISECONDS, scheduler) as ObservableThrottleFirstTimed<*>
}
