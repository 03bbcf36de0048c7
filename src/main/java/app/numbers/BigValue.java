package app.numbers;

import java.math.BigInteger;

/**
 * A reference type that is capable of providing a BigInteger value.
 *
 */
public interface BigValue {
	/**
	 * Implementations return their numeric value as a BigInteger.
	 */
	BigInteger toBigInteger();

}
