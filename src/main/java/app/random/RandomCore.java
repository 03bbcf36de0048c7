/*
 * Derives bounded ints and non-negative longs from three primitives that subclasses supply,
 * redrawing to avoid modulo bias; a static initializer picks the DelegatingRandom implementation
 * by platform level.
 */
package app.random;

import app.platform.PlatformVersion;

import kotlin.random.Random;
import util.random.ThreadLocalRandomSource;

public abstract class RandomCore {

	public static final Random.Default seededDefault = Random.Default;
	public static final DelegatingRandom platformImpl;
	static {
		Integer version = PlatformVersion.level;
		// A null level, or a level of 34 and above, selects ThreadLocalRandomSource; only a known
		// level below 34 gets RandomSource.
		platformImpl = version != null && version.intValue() < 34 ? new RandomSource() : new ThreadLocalRandomSource();
	}
	
	public abstract int nextBits(int bitCount);
	
	public abstract int nextInt2();
	
	public abstract long nextLong2();
	
	public int nextIntBounded(int bound) {
		// A bound of zero or below throws IllegalArgumentException before any draw.
		if (bound <= 0) {
			boolean nonEmpty = 0 < bound;
			if (!nonEmpty) {
				String message = "Random range is empty: [" + 0 + ", " + bound + ").";
				throw new IllegalArgumentException(message.toString());
			}
		}

		if (bound <= 0 && bound != Integer.MIN_VALUE) {
			int value;
			do {
				value = nextInt2();
			} while (value < 0 || value >= bound);
			return value;
		}

		int randomBits;
		int randomInt;

		// A power of two takes its top bits directly: bound 8 has 28 leading zeros, so 3 bits give
		// 0 to 7.
		if ((bound & -bound) == bound) {
			randomInt = nextBits(31 - Integer.numberOfLeadingZeros(bound));
		} else {
			// randomBits spans 0 to 2^31-1; the sum overflows negative only for draws in the last
			// incomplete block of bound values, and those are redrawn so that every remainder is
			// equally likely.
			do {
				randomBits = nextInt2() >>> 1;
				randomInt = randomBits % bound;
			} while (randomBits - randomInt + (bound - 1) < 0);
		}

		return randomInt;
	}

	public long nextLongNonNegative() {
		long randomBits;
		long randomLong;

		// Only the draw Long.MAX_VALUE is rejected, because its remainder is 0 and the sum
		// overflows, so results run from 0 to Long.MAX_VALUE - 1.
		do {
			randomBits = nextLong2() >>> 1;
			randomLong = randomBits % Long.MAX_VALUE;
		} while (randomBits - randomLong + (Long.MAX_VALUE - 1) < 0);

		return randomLong;
	}
}
