/*
 * Adapts two different sources to one java.util.Iterator, chosen by the kind set in each
 * constructor. Kind 0 walks a HashMapBuilder through a BuilderIterator and supports remove. Kind 1
 * walks the items of an ImmutableMap and refuses removal. Every method switches on kind and casts
 * delegate to match, so the constructor used fixes all later behavior.
 */
package app.collections.persistent;

import app.collections.markers.MappedMarker;
import app.style.Element;
import app.style.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, MappedMarker {
    public final int kind;
    public final Iterator delegate;

    public EntryIterator(HashMapBuilder builder) {
        this.kind = 0;
        // Eight node iterators are handed to the BuilderIterator, each a MutableEntryIterator
        // bound to this object, so the entries it yields can write back through the builder.
        TrieIterator[] iterators = new TrieIterator[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new MutableEntryIterator(this);
        }
        this.delegate = new BuilderIterator(builder, iterators);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return ((BuilderIterator) this.delegate).hasMore;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((BuilderIterator) this.delegate).next();
            default:
                return (Element) this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((BuilderIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public EntryIterator(ImmutableMap immutableMap) {
        this.kind = 1;
        this.delegate = immutableMap.items.iterator();
    }
}
