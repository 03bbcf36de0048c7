package collection;

/**
 * A collection of ints read by position, as ArrayIteratorSequence walks it: its current size and
 * the value at an index.
 */
public interface IndexedCollection {

    int size();

    int get(int index);
}
