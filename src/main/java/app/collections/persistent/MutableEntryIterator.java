/*
 * Yields a MutableEntry for each key/value pair in the buffer, reading the key and then the value,
 * and advancing index by two. Each entry keeps the owning EntryIterator so setValue can reach the
 * builder.
 */
package app.collections.persistent;

public final class MutableEntryIterator extends TrieIterator {
    public final EntryIterator owner;

    public MutableEntryIterator(EntryIterator entryIterator) {
        this.owner = entryIterator;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int position = this.index;
        this.index = position + 2;
        Object[] objArr = this.buffer;
        Object key = objArr[position];
        Object value = objArr[position + 1];
        EntryIterator entryIterator = this.owner;
        return new MutableEntry(entryIterator, key, value);
    }
}
