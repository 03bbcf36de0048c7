/*
 * Adds a TextView extension that returns RxBinding's after-text-change event stream, and an Offset
 * helper that moves both coordinates toward zero by a given amount, clamped at zero.
 */
@file:JvmName("ViewUtilsText")

package app.util2

import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.compose.ui.geometry.Offset
import app.events.AfterTextChangeObservable
import kotlin.math.max
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents as rxAfterTextChangeEvents

@CheckResult
inline fun TextView.afterTextChangeEvents(): AfterTextChangeObservable {
    return rxAfterTextChangeEvents()
}

fun Offset.shrinkOffset(minus: Float): Offset {
    val x = max(0f, this.x - minus)
    val y = max(0f, this.y - minus)
    return Offset(x, y)
}
