package common

import android.view.View
import io.reactivex.rxjava3.core.Observable
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import com.jakewharton.rxbinding4.view.clicks as viewClicks

/** The view's clicks, as RxBinding gives them. */
fun View.clicks(): Observable<Unit> = viewClicks()

/** Today's date on this clock. */
fun Clock.currentDate(): LocalDate = LocalDate.now(this)

/** The current local date-time on this clock. */
fun Clock.currentDateTime(): LocalDateTime = LocalDateTime.now(this)
