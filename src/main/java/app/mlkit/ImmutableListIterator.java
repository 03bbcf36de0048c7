/*
 * Read-only ListIterator over a list, keeping a cursor index that sits between elements, from 0 up
 * to size.
 */
package app.mlkit;

import app.util3.IndexChecks;

import java.util.List;

import iteration.ReadOnlyIterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ImmutableListIterator extends ReadOnlyIterator implements ListIterator {
    public final List list;
    public int index;
    /**
     * Captured at construction, so later changes to the list's length are not seen by hasNext.
     */
    public final int size;

    public ImmutableListIterator(List source, int i) {
        super(1);
        this.list = source;

        // The start position is checked against the list size before it is stored.
        IndexChecks.checkPositionIndex(i, source.size());
        this.size = source.size();
        this.index = i;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    /**
     * Returns the element at the cursor, then moves it right; with three elements and index 3 it
     * throws NoSuchElementException.
     */
    @Override
    public final Object next() {
        int i;
        if (hasNext()) {
            i = this.index;
            this.index = i + 1;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    /**
     * Moves the cursor left first, then returns that element, so from index 3 it returns element 2
     * and leaves index at 2.
     */
    @Override
    public final Object previous() {
        int i;
        if (hasPrevious()) {
            i = this.index - 1;
            this.index = i;
            return getElement(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
