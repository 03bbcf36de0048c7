/*
 * Lets an int array serve as a hash key by comparing contents. The constructor clones the array,
 * so later changes to the caller's array don't alter the key.
 */
package app.numbers;


import java.util.Arrays;
import app.util2.ByteArrays;

public final class IntArrayKey {

    public final int[] data;

    public IntArrayKey(int[] data) {
        this.data = data.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IntArrayKey)) return false;

        IntArrayKey that = (IntArrayKey) o;

        return Arrays.equals(this.data, that.data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
