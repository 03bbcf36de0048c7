/*
 * Holds one array of attribute resource ids: two literal ids followed by theme attributes of the
 * app's R class for colours, font family, theme flags, shape appearances and text appearances.
 */
package app.styles;

import travel.nornerio.app.R;

/**
 * When used to read styled attributes, each value comes back at its id's index in ATTRS, so
 * inserting or reordering entries shifts every index.
 */
public abstract class CarouselItemStyle {
    // Styleable attribute resource ids.
    public static final int[] ATTRS = {16842801, 16843692, R.attr.colorError, R.attr.colorOnBackground, R.attr.colorOnError, R.attr.colorOnPrimary, R.attr.colorOnSecondary,
            R.attr.colorOnSurface, R.attr.colorPrimary, R.attr.colorPrimaryVariant, R.attr.colorSecondary, R.attr.colorSecondaryVariant, R.attr.colorSurface, R.attr.fontFamily, R.attr.isLightTheme, R.attr.isMaterialTheme,
            R.attr.shapeAppearanceLargeComponent, R.attr.shapeAppearanceMediumComponent, R.attr.shapeAppearanceSmallComponent, R.attr.textAppearanceBody1, R.attr.textAppearanceBody2, R.attr.textAppearanceButton, R.attr.textAppearanceCaption, R.attr.textAppearanceHeadline1, R.attr.textAppearanceHeadline2,
            R.attr.textAppearanceHeadline3, R.attr.textAppearanceHeadline4, R.attr.textAppearanceHeadline5, R.attr.textAppearanceHeadline6, R.attr.textAppearanceOverline, R.attr.textAppearanceSubtitle1, R.attr.textAppearanceSubtitle2};
}
