/*
 * Builds styled text. linkify puts a font-and-color span (plus a click span when a callback is
 * given) on each regex match and deletes each match's first and last characters. setLinkifiedText
 * shows that text as clickable, and spannableWithFont styles a whole string.
 */
package app.util2

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.text.spans.FontColorSpan
import app.text.spans.LinkClickSpan
import java.util.regex.Pattern

public fun TextView.setLinkifiedText(
  text: String,
  colorRes: Int,
  transform: Boolean = false,
  callback: ((Int) -> Unit)?,
) {
  setText(text.linkify(getContext(), colorRes, null, transform, callback))
  // Without LinkMovementMethod the TextView does not pass taps on to the click spans.
  setMovementMethod(LinkMovementMethod.getInstance())
}

public fun String.linkify(
  ctx: Context,
  colorRes: Int,
  textSize: Float?,
  transform: Boolean,
  callback: ((Int) -> Unit)?,
): SpannableStringBuilder {
  val typeface = ResourcesCompat.getFont(ctx, 2131296260)
  val m = Pattern.compile(ctx.getString(2132017348)).matcher(this)
  val sb = SpannableStringBuilder(this)
  val color = ResourcesCompat.getColor(ctx.getResources(), colorRes, null)
  var numLinks = 0
  // For example, the first match at 2..5 gets spans on 2..5; deleting the characters at 4 and then
  // 2 leaves its inner text at 2..3, still spanned.
  while (m.find()) {
    // Each earlier match had its two marker characters removed, shifting positions by two.
    sb.setSpan(
        FontColorSpan(typeface, color, textSize), m.start() - 2 * numLinks,
        m.end() - 2 * numLinks, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (callback != null) {
      // Passes numLinks, the zero-based index of this match, to the click span.
      sb.setSpan(LinkClickSpan(transform, color, callback, numLinks), m.start() - 2 * numLinks,
          m.end() - 2 * numLinks, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    try {
      // The end marker is deleted first, because removing the start first would shift the end
      // index by one. On failure the error is logged, and numLinks still advances.
      sb.delete(m.end() - 1 - 2 * numLinks, m.end() - 2 * numLinks)
      sb.delete(m.start() - 2 * numLinks, m.start() + 1 - 2 * numLinks)
    } catch (e: IndexOutOfBoundsException) {
      Log.e("String.toSpanned()", "=== Char to remove is out of spannable bounds", e)
    }
    numLinks++
  }
  return sb
}

public fun String.linkifyDefault(
  context: Context,
  colorRes: Int,
  textSize: Float? = null,
): SpannableStringBuilder = linkify(context, colorRes, textSize, false, null)

public fun String.spannableWithFont(
  context: Context,
  textSize: Float,
  textColor: Int,
  fontRes: Int,
): SpannableString {
  val typeface = ResourcesCompat.getFont(context, fontRes)
  val spannableString = SpannableString(this)
  spannableString.setSpan(FontColorSpan(typeface, textColor, textSize), 0, spannableString.length,
      Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
  return spannableString
}
