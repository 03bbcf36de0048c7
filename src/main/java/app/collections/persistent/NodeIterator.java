/*
 * Reads the current buffer of key/value pairs and returns what kind selects: a new MapEntry for
 * kind 0, the key for kind 1, and the value for any other kind.
 */
package app.collections.persistent;

public final class NodeIterator extends TrieIterator {
    public final int kind;

    public NodeIterator(int i) {
        this.kind = i;
    }

    // Entries are stored as key/value pairs, so each step advances by two slots.
    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0: {
                int position = this.index;
                this.index = position + 2;
                Object[] objArr = this.buffer;
                return new MapEntry(objArr[position], objArr[position + 1]);
            }
            case 1: {
                int position = this.index;
                this.index = position + 2;
                return this.buffer[position];
            }
            // Value view: the value sits one slot after its key, so with index 4 it returns
            // buffer[5] and index becomes 6.
            default: {
                int position = this.index;
                this.index = position + 2;
                return this.buffer[position + 1];
            }
        }
    }
}
