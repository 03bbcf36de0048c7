package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import travel.ticketless.app.ui.views.BadgeOverlayView;
import travel.nornerio.app.ui.views.NornerioBannerAdView;

/**
 * Go by the types: pager holds the bottom navigation, viewPager the ViewPager2, compose the badge
 * overlay, banner the ComposeView and badge the ad view.
 */
public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {

    public final BottomNavigationView pager;
    public final BadgeOverlayView compose;
    public final ComposeView banner;
    public final NornerioBannerAdView badge;
    public final ViewPager2 viewPager;

    public final ConstraintLayout second;

    public MainScreenBinding(ConstraintLayout second, BottomNavigationView pager, ComposeView banner, BadgeOverlayView compose, NornerioBannerAdView badge, ViewPager2 viewPager2) {
        this.second = second;
        this.pager = pager;
        this.banner = banner;
        this.compose = compose;
        this.badge = badge;
        this.viewPager = viewPager2;
    }

    /**
     * The ConstraintLayout held in second is the root.
     */
    @Override
    public final View getRoot() {
        return this.second;
    }
}
