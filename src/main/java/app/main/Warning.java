/*
 * A stateless State singleton: any Warning equals any other, the hash is a fixed constant, and
 * toString returns the class name.
 */
package app.main;

public final class Warning extends State {
    public static final Warning INSTANCE = new Warning();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Warning)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1598199927;
    }

    @Override
    public final String toString() {
        return "Warning";
    }
}
