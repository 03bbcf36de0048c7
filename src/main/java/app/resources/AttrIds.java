/*
 * Collects the ids of the piv_ attributes in one array in alphabetical order of name, so each
 * index stands for one attribute, and inserting or reordering entries shifts what every later
 * index means.
 */
package app.resources;

import travel.nornerio.app.R;

public abstract class AttrIds {

	public static final int[] attrIds = new int[] {
			R.attr.piv_animationDuration,
			R.attr.piv_animationType,
			R.attr.piv_autoVisibility,
			R.attr.piv_count,
			R.attr.piv_dynamicCount,
			R.attr.piv_fadeOnIdle,
			R.attr.piv_idleDuration,
			R.attr.piv_interactiveAnimation,
			R.attr.piv_orientation,
			R.attr.piv_padding,
			R.attr.piv_radius,
			R.attr.piv_rtl_mode,
			R.attr.piv_scaleFactor,
			R.attr.piv_select,
			R.attr.piv_selectedColor,
			R.attr.piv_strokeWidth,
			R.attr.piv_unselectedColor,
			R.attr.piv_viewPager,
	};
}
