package app.text.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The tappable part of a linkified text: a tap hands [index] (the link's place in the text) to
 * [callback]; the link is drawn in [color], underlined when [underline] is set.
 */
class LinkClickSpan(
    private val underline: Boolean,
    private val color: Int,
    private val callback: (Int) -> Unit,
    private val index: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) = callback(index)

    override fun updateDrawState(paint: TextPaint) {
        paint.color = color
        paint.isUnderlineText = underline
    }
}
