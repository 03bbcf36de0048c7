/*
 * Carries the main activity layout's views as final fields under one ConstraintLayout root: a
 * bottom navigation bar with a Compose-hosted badge and a badge overlay, a banner view and a view
 * pager.
 */
package app.ui.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import travel.nornerio.app.ui.views.NornerioBannerAdView;
import travel.ticketless.app.ui.views.BadgeOverlayView;

/**
 * View binding built by MainModuleLambda.kt, which checks the layout's views by id.
 */
public final class NornerioActivityMainBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    /**
     * A ComposeView, so the badge content is Compose UI hosted inside this View-based layout.
     */
    public final ComposeView bottomNavigationBadge;
    public final BadgeOverlayView bottomNavigationBadgeOverlayView;
    public final NornerioBannerAdView viewBanner;
    public final ViewPager2 viewPager;

    /**
     * Parameters follow field order; each is stored as given with no checks, so a null passes
     * straight into its field.
     */
    public NornerioActivityMainBinding(ConstraintLayout root, BottomNavigationView bottomNavigation, ComposeView bottomNavigationBadge, BadgeOverlayView bottomNavigationBadgeOverlayView, NornerioBannerAdView viewBanner, ViewPager2 viewPager) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.bottomNavigationBadge = bottomNavigationBadge;
        this.bottomNavigationBadgeOverlayView = bottomNavigationBadgeOverlayView;
        this.viewBanner = viewBanner;
        this.viewPager = viewPager;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the typed root
     * without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
