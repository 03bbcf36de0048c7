package iterators;

import java.util.Iterator;

/**
 * The base of a read-only iterator (as Guava's UnmodifiableIterator): remove always throws.
 * {@code kind} tells which iterator it is.
 */
public abstract class IteratorBase implements Iterator {
    public final int kind;

    protected IteratorBase(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
