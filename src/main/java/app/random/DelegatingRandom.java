/*
 * Maps each RandomCore primitive onto the java.util.Random that delegate() returns, calling
 * delegate() again on every draw.
 */
package app.random;

import java.util.Random;

public abstract class DelegatingRandom extends RandomCore {

	public abstract Random delegate();
	
	// Top bitCount bits of a random int; zero when bitCount is 0.
	@Override
	public final int nextBits(int bitCount) {
		int i = delegate().nextInt();
		int leftOnly = i >>> (32 - bitCount);
		// For bitCount 3, i >>> 29 gives 0 to 7 and -3 >> 31 is all ones, so the value is kept;
		// for 0, the shift by 32 leaves i whole and the zero mask clears it.
		int mask = -bitCount;
		return (mask >> 31) & leftOnly;
	}
	
	@Override
	public final int nextInt2() {
		return delegate().nextInt();
	}
	
	@Override
	public final long nextLong2() {
		return delegate().nextLong();
	}
	
	public final int nextBoundedInt(int bound) {
		return delegate().nextInt(bound);
	}
}
