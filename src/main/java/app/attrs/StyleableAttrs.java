package app.attrs;

import travel.nornerio.app.R;

public abstract class StyleableAttrs {

    public static final int[] attrIds01 = new int[0];
    public static final int[] attrIds02 = new int[] { R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator };
    public static final int[] attrIds03 = new int[]{};
    public static final int[] attrIds04 = new int[]{};
    public static final int[] attrIds05 = new int[] { 16843072, R.attr.compatShadowEnabled, R.attr.itemHorizontalTranslationEnabled, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay };
    public static final int[] attrIds06 = new int[0];
    public static final int[] attrIds07 = new int[0];
    public static final int[] attrIds08 = new int[] { R.attr.carousel_alignment, R.attr.carousel_backwardTransition, R.attr.carousel_emptyViewsBehavior, R.attr.carousel_firstView, R.attr.carousel_forwardTransition, R.attr.carousel_infinite, R.attr.carousel_nextState, R.attr.carousel_previousState, R.attr.carousel_touchUpMode, R.attr.carousel_touchUp_dampeningFactor, R.attr.carousel_touchUp_velocityThreshold };
    public static final int[] attrIds09 = new int[]{};
    public static final int[] attrIds10 = new int[] { R.attr.checkedChip, R.attr.chipSpacing, R.attr.chipSpacingHorizontal, R.attr.chipSpacingVertical, R.attr.selectionRequired, R.attr.singleLine, R.attr.singleSelection };
    public static final int[] attrIds11 = new int[]{ R.attr.indicatorDirectionCircular, R.attr.indicatorInset, R.attr.indicatorSize };
    public static final int[] attrIds12 = new int[]{ R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor };
    public static final int[] attrIds13 = new int[]{ R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize };
    public static final int[] attrIds14 = new int[]{};
    public static final int[] attrIds15 = new int[]{ R.attr.layout_collapseMode, R.attr.layout_collapseParallaxMultiplier };
    public static final int[] attrIds16 = new int[]{ R.attr.behavior_autoHide, R.attr.behavior_autoShrink };
    public static final int[] attrIds17 = new int[]{};
    public static final int[] attrIds18 = new int[]{ R.attr.behavior_autoHide };
    public static final int[] attrIds19 = new int[]{ R.attr.itemSpacing, R.attr.lineSpacing };
    public static final int[] attrIds20 = new int[]{ 16843017, 16843264, R.attr.foregroundInsidePadding };
    public static final int[] attrIds21 = new int[]{ R.attr.indeterminateAnimationType, R.attr.indicatorDirectionLinear, R.attr.trackStopIndicatorSize };
    public static final int[] attrIds22 = new int[]{ 16843296, 16843916, R.attr.dropDownBackgroundTint, R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor, R.attr.simpleItemSelectedRippleColor, R.attr.simpleItems };
    public static final int[] attrIds23 = new int[0];
    public static final int[] attrIds24 = new int[]{ 16842766, R.attr.checkedButton, R.attr.selectionRequired, R.attr.singleSelection };
    public static final int[] attrIds25 = new int[0];
    public static final int[] attrIds26 = new int[0];
    public static final int[] attrIds27 = new int[0];
    public static final int[] attrIds28 = new int[0];
    public static final int[] attrIds29 = new int[]{ R.attr.dividerColor, R.attr.dividerInsetEnd, R.attr.dividerInsetStart, R.attr.dividerThickness, R.attr.lastItemDecorated };
    public static final int[] attrIds30 = new int[]{ R.attr.buttonTint, R.attr.useMaterialThemeColors };
    public static final int[] attrIds31 = new int[]{ R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay };
    public static final int[] attrIds32 = new int[]{ 16843958, 16844159, R.attr.lineHeight };
    public static final int[] attrIds33 = new int[]{ 16842804, 16844159, R.attr.lineHeight };
    public static final int[] attrIds34 = new int[]{ R.attr.logoAdjustViewBounds, R.attr.logoScaleType, R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered };
    public static final int[] attrIds35 = new int[]{ 16843093, 16843097, 16843173, R.attr.marginHorizontal, R.attr.shapeAppearance };
    public static final int[] attrIds36 = new int[]{};
    public static final int[] attrIds37 = new int[]{ R.attr.materialCircleRadius };
    public static final int[] attrIds38 = new int[]{ R.attr.behavior_overlapTop };
    public static final int[] attrIds39 = new int[]{ R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize, R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight };
    public static final int[] attrIds40 = new int[]{};
    public static final int[] attrIds41 = new int[]{};
    public static final int[] attrIds42 = new int[]{};
    public static final int[] attrIds43 = new int[]{ R.attr.useMaterialThemeColors };
    public static final int[] attrIds45 = new int[]{ 16842754, 16842994, 16843087 };
    public static final int[] attrIds46 = new int[]{ R.attr.tabBackground, R.attr.tabContentStart, R.attr.tabGravity, R.attr.tabIconTint, R.attr.tabIconTintMode, R.attr.tabIndicator, R.attr.tabIndicatorAnimationDuration, R.attr.tabIndicatorAnimationMode, R.attr.tabIndicatorColor, R.attr.tabIndicatorFullWidth, R.attr.tabIndicatorGravity, R.attr.tabIndicatorHeight, R.attr.tabInlineLabel, R.attr.tabMaxWidth, R.attr.tabMinWidth, R.attr.tabMode, R.attr.tabPadding, R.attr.tabPaddingBottom, R.attr.tabPaddingEnd, R.attr.tabPaddingStart, R.attr.tabPaddingTop, R.attr.tabRippleColor, R.attr.tabSelectedTextAppearance, R.attr.tabSelectedTextColor, R.attr.tabTextAppearance, R.attr.tabTextColor, R.attr.tabUnboundedRipple };
    public static final int[] attrIds47 = new int[]{};
    public static final int[] attrIds48 = new int[]{ R.attr.textInputLayoutFocusedRectEnabled };
    public static final int[] attrIds49 = new int[]{};
    public static final int[] attrIds50 = new int[]{ 16842804, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance };
}
