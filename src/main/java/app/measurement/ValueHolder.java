package app.measurement;

/**
 * One entry of a PrimitiveSetBuilder's chain: the value it prints and the next entry.
 */
public final class ValueHolder {
    public final int kind;
    public Object value;
    public ValueHolder next;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
