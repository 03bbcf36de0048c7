package emoji;

/**
 * An emoji that the metadata knows (emoji2's TypefaceEmojiRasterizer). [cacheFlags] keeps in its
 * low two bits whether the system font can draw it (0 unknown, 1 absent, 2 present) and in bit 2
 * whether it is excluded from the default emoji style.
 */
public final class EmojiGlyph {
    private final EmojiMetadataItem item;
    public volatile int cacheFlags;

    public EmojiGlyph(EmojiMetadataItem item) {
        this.item = item;
    }

    public EmojiMetadataItem metadataItem() {
        return item;
    }

    /** Default emoji style, unless this glyph was marked as an exception. */
    public boolean isDefaultEmoji() {
        return item.emojiStyle() && (cacheFlags & 4) == 0;
    }

    public void setExclusion(boolean excluded) {
        cacheFlags = excluded ? (cacheFlags | 4) : (cacheFlags & ~4);
    }
}
