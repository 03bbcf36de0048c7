package app.util2

import android.widget.TextView
import java.util.regex.Pattern
import travel.nornerio.app.R

/**
 * Sets [text] on [textView] with its links (the parts between the link markers, as
 * [setLinkifiedText] styles them) in [colorRes]; a tap hands [onLink] the tapped link's own text,
 * which names the address it opens (as the welcome dialog's links do).
 */
fun linkify(textView: TextView, text: String, colorRes: Int, transform: Boolean, onLink: (String) -> Unit) {
    val matcher = Pattern.compile(textView.context.getString(R.string.link_marker_pattern)).matcher(text)
    val links = ArrayList<String>()
    while (matcher.find()) {
        // The markers are the match's first and last characters.
        links.add(text.substring(matcher.start() + 1, matcher.end() - 1))
    }
    textView.setLinkifiedText(text, colorRes, transform) { index -> links.getOrNull(index)?.let(onLink) }
}

/** [linkify] under the name the coupon screen calls it by. */
fun setLinkifiedText(textView: TextView, text: String, colorRes: Int, transform: Boolean, onLink: (String) -> Unit) =
    linkify(textView, text, colorRes, transform, onLink)
