package app.resources;

public abstract class AttrIds {

	/**
	 * Eighteen values, each exactly one more than the one before.
	 */
	public static final int[] attrIds = new int[] {
			2130969614,
			2130969615,
			2130969616,
			2130969617,
			2130969618,
			2130969619,
			2130969620,
			2130969621,
			2130969622,
			2130969623,
			2130969624,
			2130969625,
			2130969626,
			2130969627,
			2130969628,
			2130969629,
			2130969630,
			2130969631,
	};
}
