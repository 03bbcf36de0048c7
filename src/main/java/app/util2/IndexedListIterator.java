/*
 * Read-only ListIterator over a List that starts at a given position and moves a cursor between
 * elements. The list size is read once in the constructor, so hasNext compares against that
 * snapshot rather than the current size. add and set always throw UnsupportedOperationException.
 */
package app.util2;

import app.util3.IndexMessages;
import iterators.IteratorBase;

import com.google.android.gms.internal.mlkit_vision_barcode.zzcv;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends IteratorBase implements ListIterator {

    public final int size;
    public int cursor;
    public final java.util.List list;

    public IndexedListIterator(java.util.List zzcv, int i) {
        super(2);

        int size = zzcv.size();

        // Position may equal size, which starts past the last element so that only previous can
        // move.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexMessages.positionIndexMessage("index", i, size));
        }

        this.size = size;
        this.cursor = i;
        this.list = zzcv;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Returns the element at the cursor and then advances; previous steps back first, so
        // alternating next and previous returns the same element.
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
