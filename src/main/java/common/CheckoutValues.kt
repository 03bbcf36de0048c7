package common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.coupon.ErrorMapper
import app.error.ErrorModel
import java.time.Clock
import java.time.ZonedDateTime
import java.util.Optional

/** The current time of [clock], in the clock's zone. */
fun currentZonedDateTime(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

/** [value] as an Optional, empty for null. */
fun <T : Any> optionalOf(value: T?): Optional<T> = Optional.ofNullable(value)

/** [text] as a spannable coloured throughout with the colour resource [colorRes]. */
fun toSpannable(text: CharSequence, context: Context, colorRes: Int): SpannableStringBuilder =
    SpannableStringBuilder(text).apply {
        setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/** The coupon error mapper's model for [error], the generic error included when nothing more specific fits. */
fun ErrorMapper.mapError(error: Throwable): ErrorModel = mapError(error, includeGenericError = true)
