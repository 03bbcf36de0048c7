package spans

import android.text.style.ReplacementSpan
import emoji.EmojiGlyph

/** Makes the span that draws an emoji in the text (emoji2's EmojiCompat.SpanFactory). */
fun interface EmojiSpanFactory {
    fun createSpan(glyph: EmojiGlyph): ReplacementSpan
}
