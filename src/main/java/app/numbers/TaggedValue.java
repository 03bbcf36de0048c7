/*
 * Pairs a BigValue with an IntArrayKey tag; toBigInteger returns the wrapped number, and equality
 * needs both number and tag to be equal.
 */
package app.numbers;

import java.math.BigInteger;

public final class TaggedValue implements BigValue {
    public final BigValue value;
    public final IntArrayKey tag;

    public TaggedValue(BigIntValue value, IntArrayKey tag) {
        this.value = value;
        this.tag = tag;
    }


    @Override
    public BigInteger toBigInteger() {
        return value.toBigInteger();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaggedValue)) return false;

        TaggedValue that = (TaggedValue) o;

        return value.equals(that.value) && tag.equals(that.tag);
    }

    @Override
    public int hashCode() {
        // Rotating the tag hash by 16 bits before the XOR moves its low bits into the high half;
        // value hash 5 and tag hash 5 give 5 ^ 327680 = 327685 rather than 0.
        return value.hashCode() ^ Integer.rotateLeft(tag.hashCode(), 16);
    }
}
