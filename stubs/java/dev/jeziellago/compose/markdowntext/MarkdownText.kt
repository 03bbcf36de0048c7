// Stand-in for dev.jeziellago.compose.markdowntext.MarkdownText (compose-markdown, which no
// registry serves): renders the markdown with Markwon in a TextView, in the given font, and hands
// each tapped link to onLinkClicked. Only the parameters the app passes. Own code.
package dev.jeziellago.compose.markdowntext

import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    fontResource: Int? = null,
    onLinkClicked: ((String) -> Unit)? = null
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            fontResource?.let { textView.typeface = ResourcesCompat.getFont(textView.context, it) }
            val markwon = Markwon.builder(textView.context)
                .usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        onLinkClicked?.let { onClick -> builder.linkResolver { _, link -> onClick(link) } }
                    }
                })
                .build()
            markwon.setMarkdown(textView, markdown)
        }
    )
}
