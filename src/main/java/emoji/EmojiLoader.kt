package emoji

import androidx.emoji2.text.EmojiCompat

object EmojiLoader {
    /** The app's emoji font loader (emoji2's EmojiCompat). */
    fun get(): EmojiCompat = EmojiCompat.get()
}
