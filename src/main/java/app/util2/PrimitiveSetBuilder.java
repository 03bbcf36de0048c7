package app.util2;

import app.measurement.ValueHolder;

/**
 * Builds an object's toString as "ClassName{value, value}": values are appended to the chain after
 * the empty head through tail.
 */
public final class PrimitiveSetBuilder {
    public final String className;
    public final int kind;
    public final ValueHolder head;
    public Object tail;

    public PrimitiveSetBuilder(String className, int kind) {
        this.className = className;
        this.kind = kind;
        this.head = new ValueHolder(kind);
        this.tail = head;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32).append(className).append('{');
        String separator = "";
        for (ValueHolder holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
