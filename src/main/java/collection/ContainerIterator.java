/*
 * Single iterator for three containers picked by mode: 0 reads ArrayMap2 keys, 1 its values, 2 the
 * elements array of a StripeStepFactory. The size is taken at construction and kept in step only
 * with removals made through this iterator.
 */
package collection;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.ListMarker;

public final class ContainerIterator implements
Iterator, ListMarker {
    public int index;
    public boolean canRemove;
    public int size;
    public int mode;
    public Object container;
    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        } else {
            Object obj = elementAt(index);
            index++;
            canRemove = true;
            return obj;
        }
    }

    @Override
    public void remove() {
        // remove needs a prior next and works once per next; stepping index back keeps the element
        // that shifted into the freed slot.
        if (this.canRemove) {
            index--;
            removeAt(index);
            size--;
            canRemove = false;
        } else {
            throw new IllegalStateException(
            "Call next() before removing an element.".toString());
        }
    }

    public final Object elementAt(int i) {
        switch (mode) {
            case 0 : return ((ArrayMap2) container).keyAt    (i);
            case 1 : return ((ArrayMap2) container).valueAt  (i);
            default: return ((StripeStepFactory)
            container).elements[i];
        }
    }

    public final void removeAt(int i) {
        switch (mode) {
            // Keys and values share removeAt because both drop the whole entry.
            case 0 : ((ArrayMap2) container)       .removeAt   (i); break;
            case 1 : ((ArrayMap2) container)       .removeAt   (i); break;
            default: ((StripeStepFactory) container).removeAt    (i); break;
        }
    }

    /**
     * Base constructor; mode starts at 0 and container at null until a public constructor sets
     * them.
     */
    public ContainerIterator(int size) {
        this.size = size;
    }

    public ContainerIterator(ArrayMap2 container, int mode) {
        this(container.size);
        this.mode = mode;
        this.container = container;
    }

    public ContainerIterator(StripeStepFactory container) {
        this(container.size);
        mode = 2;
        this.container = container;
    }
}
