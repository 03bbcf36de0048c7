package app.support

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** [email] in bold, as the recipient check's dialog shows the address it asks about. */
@Suppress("UNUSED_PARAMETER")
fun emailSpannedText(context: Context, email: String): CharSequence =
    SpannableString(email).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
