package viewext

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import components.ComponentHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Clicks, with taps inside the remote config's throttle window dropped. */
fun View.throttledClicks(configManager: ComponentHolder): Observable<Unit> =
    clicks().throttleFirst(configManager.config.throttleTimeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation())
