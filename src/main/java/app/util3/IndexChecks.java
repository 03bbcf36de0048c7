package app.util3;

/** Index checks (shaded Guava's Preconditions, as ML Kit ships them). */
public final class IndexChecks {
    private IndexChecks() {
    }

    /**
     * A position lies between elements, so 0..size are valid; returns it, or throws
     * IndexOutOfBoundsException.
     */
    public static int checkPositionIndex(int index, int size) {
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be between 0 and size (" + size + ")");
        }
        return index;
    }
}
