package emoji

/** The span that draws an emoji in place of its characters (emoji2's EmojiSpan). */
typealias EmojiReplacementSpan = androidx.emoji2.text.EmojiSpan
