package span

import android.content.Context
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import travel.nornerio.app.R

/** Highlights a part of a text (e.g. a button's label inside an instruction): the app's accent colour, in bold. */
class HighlightSpan(context: Context) : ForegroundColorSpan(ContextCompat.getColor(context, R.color.active_color)) {
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isFakeBoldText = true
    }
}
