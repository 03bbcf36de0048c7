/*
 * Shared BigIntValue instances holding the numbers two and three.
 */
package app.numbers;

import java.math.BigInteger;

public abstract class Constants {

	public static final BigIntValue TWO = new BigIntValue(BigInteger.valueOf(2L));
	public static final BigIntValue THREE = new BigIntValue(BigInteger.valueOf(3L));

}
