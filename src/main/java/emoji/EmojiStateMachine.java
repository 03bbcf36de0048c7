package emoji;

/**
 * The walk over the metadata trie while text is scanned for emoji (emoji2's
 * EmojiProcessor.ProcessorSm). State 1 is the default, 2 walking a sequence.
 */
public final class EmojiStateMachine {
    public int state = 1;
    public final MetadataNode rootNode;
    public MetadataNode currentNode;
    public MetadataNode flushNode;
    public int lastCodepoint;
    public int currentDepth;
    private final boolean useEmojiAsDefaultStyle;
    public final int[] emojiAsDefaultStyleExceptions;

    public EmojiStateMachine(MetadataNode rootNode, boolean useEmojiAsDefaultStyle, int[] emojiAsDefaultStyleExceptions) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
        this.useEmojiAsDefaultStyle = useEmojiAsDefaultStyle;
        this.emojiAsDefaultStyleExceptions = emojiAsDefaultStyleExceptions;
    }

    public int reset() {
        state = 1;
        currentNode = rootNode;
        currentDepth = 0;
        return 1;
    }

    /**
     * Whether a one-codepoint match is drawn as an emoji: it is one by default, it is followed
     * by the emoji variation selector, or emoji style is the default and its glyph was not
     * marked as an exception (bit 2 of its cache flags).
     */
    public boolean prefersEmojiPresentation() {
        if (currentNode.glyph.isDefaultEmoji()) return true;
        if (lastCodepoint == 0xFE0F) return true;
        return useEmojiAsDefaultStyle && (currentNode.glyph.cacheFlags & 4) == 0;
    }
}
