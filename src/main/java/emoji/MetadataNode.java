package emoji;

import android.util.SparseArray;

/**
 * A node of the emoji metadata trie (emoji2's MetadataRepo.Node): one child per next codepoint,
 * and the glyph of the sequence that ends here, if any.
 */
public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiGlyph glyph;
    public EmojiMetadata metadata;

    public MetadataNode() {
        this(1);
    }

    public MetadataNode(int defaultChildrenSize) {
        children = new SparseArray<>(defaultChildrenSize);
    }

    public MetadataNode get(int codepoint) {
        return children.get(codepoint);
    }

    /** Adds [glyph] under the codepoints of its sequence from [start] to [end]. */
    public void put(EmojiGlyph glyph, int[] codepoints, int start, int end) {
        MetadataNode node = get(codepoints[start]);
        if (node == null) {
            node = new MetadataNode();
            children.put(codepoints[start], node);
        }
        if (end > start + 1) {
            node.put(glyph, codepoints, start + 1, end);
        } else {
            node.glyph = glyph;
        }
    }

    /** Adds [data] under its codepoints from [start] to [end] (inclusive). */
    public void put(EmojiMetadata data, int start, int end) {
        MetadataNode node = get(data.getCodepointAt(start));
        if (node == null) {
            node = new MetadataNode();
            children.put(data.getCodepointAt(start), node);
        }
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.metadata = data;
        }
    }
}
