package app.collections.trie;

/**
 * What a put into a trie node yields: the node that replaces the old one, and how much the map's
 * size changed (1 for a new key, 0 for a replaced value).
 */
public final class ModificationResult<N> {
    public final N node;
    public final int sizeDelta;

    public ModificationResult(N node, int sizeDelta) {
        this.node = node;
        this.sizeDelta = sizeDelta;
    }
}
