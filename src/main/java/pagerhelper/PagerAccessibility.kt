package pagerhelper

import androidx.viewpager2.widget.ViewPager2

/** A pager's accessibility actions (ViewPager2's PageAwareAccessibilityProvider). */
class PagerAccessibility(val viewPager: ViewPager2)
