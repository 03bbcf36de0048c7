package collection;

/**
 * The array set (androidx.collection's ArraySet) whose elements ContainerIterator walks in its
 * mode 2: {@link #size} elements in use at the front of {@link #elements}.
 */
public class StripeStepFactory {
    public Object[] elements = new Object[0];
    public int size;

    /** Removes the element at index and returns it; the elements after it move down one. */
    public Object removeAt(int index) {
        Object old = elements[index];
        int n = size - 1;
        if (index < n) {
            System.arraycopy(elements, index + 1, elements, index, n - index);
        }
        elements[n] = null;
        size = n;
        return old;
    }
}
