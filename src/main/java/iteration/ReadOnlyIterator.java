package iteration;

import java.util.Iterator;

/**
 * An iterator that can't remove (shaded Guava's UnmodifiableIterator, as ML Kit ships it); the
 * constructor's argument is the merged class's kind, which the subclasses pass and nothing reads.
 */
public abstract class ReadOnlyIterator implements Iterator {
    public ReadOnlyIterator(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
