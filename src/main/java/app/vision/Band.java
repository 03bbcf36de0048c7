/*
 * Records a band's index, its offsets array as given, and two Positions that pair minVal and
 * maxVal each with requiredCount as a float.
 */
package app.vision;

import app.geometry.Position;

public final class Band {

	public final int index;
	public final int[] offsets;
	public final Position[] sections;

	public Band(int index, int minVal, int maxVal, int requiredCount, int[] offsets) {
		this.index = index;
		this.offsets = offsets;
		float reqCount = requiredCount;
		this.sections = new Position[] { new Position(minVal, reqCount), new Position(maxVal, reqCount), };
	}
	
	/**
	 * Only index counts for equality and the hash, so bands with different bounds or offsets but
	 * the same index are equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof Band)) {
			return false;
		}
		Band other = (Band)obj;
		return this.index == other.index;
	}

	@Override
	public final int hashCode() {
		return index;
	}
}
