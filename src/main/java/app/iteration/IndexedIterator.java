package app.iteration;

import app.collections3.ArrayMap2;
import app.collections3.ArrayMapEntry;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over an indexed container, picked by kind. Kind 1 walks the attributes of an
 * ArrayMap2 in their order, each as an ArrayMapEntry that holds its key, its value and the map.
 * No caller shows another kind.
 */
public final class IndexedIterator implements Iterator {
    public final Object target;
    public final int kind;
    public int index = 0;

    public IndexedIterator(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 1:
                return this.index < ((ArrayMap2) this.target).size;
            default:
                throw new IllegalStateException("IndexedIterator kind " + this.kind);
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 1: {
                final ArrayMap2 map = (ArrayMap2) this.target;
                if (this.index >= map.size) {
                    throw new NoSuchElementException();
                }
                final ArrayMapEntry entry = new ArrayMapEntry();
                entry.key = map.keys[this.index];
                entry.value = map.values[this.index];
                entry.owner = map;
                this.index++;
                return entry;
            }
            default:
                throw new IllegalStateException("IndexedIterator kind " + this.kind);
        }
    }
}
