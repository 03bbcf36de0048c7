/*
 * A position over an item; increment adds one by reading through getIndex and writing through
 * setIndex.
 */
package app.serialization;

public abstract class IndexCounter {
    public static void increment(IndexCounter counter) {
        counter.setIndex(counter.getIndex() + 1);
    }

    public abstract int getIndex();

    public abstract Object getItem();

    public abstract void setIndex(int index);
}
