package app.util3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat.Params as TextDirectionInfo
import app.util2.DimensionUtils
import androidx.core.util.Preconditions
import android.icu.text.DecimalFormatSymbols
import androidx.core.widget.TextViewCompat
import androidx.core.widget.TintableCompoundDrawablesView as TintableTextView
import kotlin.math.abs

/**
 * Creates a bitmap of a centered dot with a white inner dot.
 */
fun Context.createDotBitmap(
    indicatorColor: Int,
    focused: Boolean,
): Bitmap {
    // Focused gives a 16dp dot with a 10dp centre, so the ring is 3dp wide. Unfocused gives 8dp
    // and 4dp, so the ring is 2dp wide.
    val diameter =
        DimensionUtils.dpToPx(if (focused) 16 else 8, resources.displayMetrics)
    val dotDiameter =
        DimensionUtils.dpToPx(if (focused) 10 else 4, resources.displayMetrics)
    val bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = indicatorColor
    val biggerDotRect = Rect(0, 0, diameter, diameter)
    val biggerDotRectF = RectF(biggerDotRect)
    // Pixels outside the outer circle keep alpha 0.
    canvas.drawARGB(0, 0, 0, 0)
    canvas.drawCircle(
        biggerDotRectF.left + biggerDotRectF.width() / 2,
        biggerDotRectF.top + biggerDotRectF.height() / 2,
        diameter / 2f,
        paint,
    )
    // To place the smaller circle above the larger one
    paint.color = Color.WHITE
    canvas.drawCircle(
        biggerDotRectF.left + biggerDotRectF.width() / 2,
        biggerDotRectF.top + biggerDotRectF.height() / 2,
        dotDiameter / 2f,
        paint,
    )
    // Redraw the bitmap onto itself in SRC_IN mode
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    // SRC_IN keeps source pixels only where the bitmap already has alpha, so nothing is drawn
    // outside the outer circle.
    canvas.drawBitmap(bitmap, biggerDotRect, biggerDotRect, paint)
    return bitmap
}

/**
 * Creates a [TextDirectionInfo] based on the TextView's paint and direction settings.
 */
internal fun createTextDirectionInfo(textView: TextView): TextDirectionInfo {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28 the parameters come straight from the view, and the copy below is built only
        // on older levels.
        return TextDirectionInfo(textView.textMetricsParams)
    }
    // Copy current TextView paint and build a text direction heuristic based on its settings
    val textPaint = TextPaint(textView.paint)
    val textDir: TextDirectionHeuristic
    val textAlign = textView.breakStrategy
    val layoutAlign = textView.hyphenationFrequency
    textDir =
        if (textView.transformationMethod is PasswordTransformationMethod) {
            // Always lean to the left when it's a password field
            TextDirectionHeuristics.LTR
        } else {
            var defaultIsRtl = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                textView.inputType and EditorInfo.TYPE_MASK_CLASS == EditorInfo.TYPE_CLASS_PHONE
            ) {
                // Phone number fields follow the direction of the locale's digits
                val directionality =
                    Character.getDirectionality(
                        DecimalFormatSymbols.getInstance(textView.textLocale).digitStrings[0]
                            .codePointAt(0),
                    )
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
                    directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.RTL
                } else {
                    TextDirectionHeuristics.LTR
                }
            } else {
                defaultIsRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // Explicit directions map one to one. Any other value falls back to first-strong,
                // leaning RTL when the layout direction is RTL.
                when (textView.textDirection) {
                    View.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                    View.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else ->
                        if (defaultIsRtl) {
                            TextDirectionHeuristics.FIRSTSTRONG_RTL
                        } else {
                            TextDirectionHeuristics.FIRSTSTRONG_LTR
                        }
                }
            }
        }
    return TextDirectionInfo.Builder(textPaint).setTextDirection(textDir).setBreakStrategy(textAlign)
        .setHyphenationFrequency(layoutAlign).build()
}

/**
 * Applies a tint to the compound drawables of [textView].
 *
 * Before API 24, [textView] must implement [TintableTextView] for this
 * method to work.
 *
 * @param textView the affected TextView
 * @param tint the tint to apply. May be `null` to clear tint.
 */
fun setCompoundDrawableTintList(
    textView: TextView,
    tint: ColorStateList?,
) {
    // Below API 24 a view that is not a TintableTextView is left untinted, with no error.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        TextViewCompat.setCompoundDrawableTintList(textView, tint)
    } else if (textView is TintableTextView) {
        ((textView as TintableTextView)).setSupportCompoundDrawablesTintList(tint)
    }
}

/**
 * Adjusts the top padding so that the distance from the top of [textView]
 * to its first baseline is [paddingTop] pixels.
 *
 * @param textView the affected TextView
 * @param paddingTop the distance in pixels; must not be negative.
 *
 * @see TextView.setFirstBaselineToTopHeight
 */
fun setFontPaddingTop(
    textView: TextView,
    paddingTop: Int,
) {
    // Checked before the API branch, so the check applies on every level.
    Preconditions.checkArgumentNonnegative(paddingTop)

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        textView.firstBaselineToTopHeight = paddingTop
        return
    }
    val metrics = textView.paint.fontMetricsInt
    val topPadding =
        if (textView.includeFontPadding) {
            // Font metrics top and ascent lie above the baseline and are negative. For example,
            // paddingTop 20 with ascent -15 gives a view padding of 5.
            metrics.top
        } else {
            metrics.ascent
        }
    // Padding changes only when the requested distance exceeds the font's own extent, so the
    // padding set never goes negative.
    if (paddingTop > abs(topPadding)) {
        textView.setPadding(
            textView.paddingLeft,
            paddingTop + topPadding,
            textView.paddingRight,
            textView.paddingBottom,
        )
    }
}

/**
 * Adjusts the bottom padding so that the distance from the last baseline
 * of [textView] to its bottom is [paddingBottom] pixels.
 *
 * @param textView the affected TextView
 * @param paddingBottom the distance in pixels; must not be negative.
 */
fun setFontPaddingBottom(
    textView: TextView,
    paddingBottom: Int,
) {
    Preconditions.checkArgumentNonnegative(paddingBottom)

    val metrics = textView.paint.fontMetricsInt
    val bottomPadding =
        if (textView.includeFontPadding) {
            metrics.bottom
        } else {
            // Bottom and descent are positive. For example, paddingBottom 20 with descent 5 gives
            // a view padding of 15.
            metrics.descent
        }
    if (paddingBottom > abs(bottomPadding)) {
        textView.setPadding(
            textView.paddingLeft,
            textView.paddingTop,
            textView.paddingRight,
            paddingBottom - bottomPadding,
        )
    }
}

/**
 * Sets the line height of [textView] in pixels by adding the difference to the
 * font's line spacing as extra spacing.
 *
 * @param textView the affected TextView
 * @param lineHeight the new line height in pixels; must not be negative.
 */
fun setFontLineSpacing(
    textView: TextView,
    lineHeight: Int,
) {
    Preconditions.checkArgumentNonnegative(lineHeight)
    // Paint.getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
    val default = textView.getPaint().getFontMetricsInt(null)
    // When the height already matches, the existing spacing is left untouched.
    if (lineHeight != default) {
        // The difference is added as extra spacing with a multiplier of 1. For example, lineHeight
        // 24 with a default of 19 adds 5px.
        textView.setLineSpacing((lineHeight - default).toFloat(), 1f)
    }
}

/**
 * Unwrapping accepts any API 26+ level, so a wrapper made by wrapActionModeCallback always yields
 * its inner callback.
 */
internal fun unwrapActionModeCallback(callback: ActionMode.Callback?) =
    TextViewCompat.unwrapCustomSelectionActionModeCallback(callback)

/**
 * Wraps only on API 26–27, and never null or an existing wrapper, so a callback is never wrapped
 * twice. Other input is returned unchanged.
 */
internal fun wrapActionModeCallback(
    callback: ActionMode.Callback?,
    textView: TextView,
) = TextViewCompat.wrapCustomSelectionActionModeCallback(textView, callback)
