package emoji

import android.text.TextPaint
import androidx.core.graphics.PaintCompat

/** Asks a text paint whether it has a glyph for the sequence (emoji2's DefaultGlyphChecker). */
class DefaultGlyphChecker : GlyphChecker {
    val textPaint = TextPaint().apply { textSize = 10f }

    override fun hasGlyph(text: CharSequence, start: Int, end: Int, sdkAdded: Int): Boolean {
        val builder = builderHolder.get() ?: StringBuilder().also { builderHolder.set(it) }
        builder.setLength(0)
        for (i in start until end) builder.append(text[i])
        return PaintCompat.hasGlyph(textPaint, builder.toString())
    }

    companion object {
        /** One reusable builder per thread for the checked sequence. */
        @JvmField
        val builderHolder = ThreadLocal<StringBuilder>()
    }
}
