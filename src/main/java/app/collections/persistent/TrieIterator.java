/*
 * Base for iterators over one node's buffer. reset takes the end bound first, then the start
 * index, then the array. hasNext is true while index stays below that bound, and remove is always
 * refused.
 */
package app.collections.persistent;

import app.collections.markers.MappedMarker;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, MappedMarker {
    public Object[] buffer = TrieNode.EMPTY.buffer;
    public int index;
    public int length;

    public final void reset(int i, int i2, Object[] objArr) {
        this.buffer = objArr;
        this.length = i;
        this.index = i2;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.length;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
