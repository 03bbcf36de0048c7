package app.dispatch6;

/**
 * A named key under which the markdown renderer passes one piece of per-node data to the span
 * factories (Markwon's Prop). Keys are equal when their names are.
 */
public final class MarkdownSpanKey {
    public final String name;

    public MarkdownSpanKey(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof MarkdownSpanKey && name.equals(((MarkdownSpanKey) other).name));
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "MarkdownSpanKey{name='" + name + "'}";
    }

    /** Stores value under this key in the render props; a null value removes it. */
    public void set(BundleBuilder props, Object value) {
        if (value == null) {
            props.props.remove(this);
        } else {
            props.props.put(this, value);
        }
    }

    /** The value under this key in the render props, or null. */
    public Object get(BundleBuilder props) {
        return props.props.get(this);
    }
}
