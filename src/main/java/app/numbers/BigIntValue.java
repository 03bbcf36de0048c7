/*
 * Wraps a BigInteger so it can be passed as a BigValue; two instances are equal when their wrapped
 * numbers are equal, and the hash is the number's own hash.
 */
package app.numbers;

import java.math.BigInteger;

/**
 * A simple wrapper for a BigInteger.
 */
@SuppressWarnings("GrazieInspection")
public final class BigIntValue implements BigValue {
	public final BigInteger value;

	public BigIntValue(BigInteger value) {
		this.value = value;
	}

	@Override
	public BigInteger toBigInteger() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BigIntValue)) return false;

		BigIntValue that = (BigIntValue) o;
		return value.equals(that.value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}
}
