/*
 * Looks up the main screen's five required child views by resource id and wraps them, together
 * with the constraint layout root, in one binding. bind checks the views one after another and
 * stops at the first one that is absent, reporting that view's resource name in an exception.
 * getBottomNavigation and getViewPagerMainContent are aliases for two of the fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util3.ViewFinder;
import travel.nornerio.app.R;
import travel.ticketless.app.ui.views.BadgeOverlayView;
import travel.nornerio.app.ui.views.NornerioBannerAdView;

/**
 * The main screen (layout main_screen): the bottom navigation with its badge overlay, the compose
 * view and the banner above it, and the pager of tabs.
 */
public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {

    public final BottomNavigationView bottomNavMain;
    public final BadgeOverlayView bottomNavIndicator;
    public final ComposeView composeView;
    public final NornerioBannerAdView bannerContainer;
    public final ViewPager2 viewPager;

    public final ConstraintLayout second;

    /**
     * Arguments are stored by position, not by name: pager fills bottomNavMain, banner fills
     * composeView, compose fills bottomNavIndicator and badge fills bannerContainer. bind passes
     * its views in that same order.
     */
    public MainScreenBinding(ConstraintLayout second, BottomNavigationView pager, ComposeView banner, BadgeOverlayView compose, NornerioBannerAdView badge, ViewPager2 viewPager2) {
        this.second = second;
        this.bottomNavMain = pager;
        this.composeView = banner;
        this.bottomNavIndicator = compose;
        this.bannerContainer = badge;
        this.viewPager = viewPager2;
    }

    /** The bottom navigation, as the callbacks name it. */
    public BottomNavigationView getBottomNavigation() {
        return bottomNavMain;
    }

    /** The pager of tabs, as the insets listener names it. */
    public ViewPager2 getViewPagerMainContent() {
        return viewPager;
    }

    @Override
    public final View getRoot() {
        return this.second;
    }

    /**
     * rootView must be the ConstraintLayout itself, because bind casts it to that type once every
     * child has been found.
     */
    public static MainScreenBinding bind(final View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. For example, if every view but the pager is found, id stays at
        // R.id.viewPager for the message below.
        int id = R.id.bottomNavMain;
        BottomNavigationView bottomNavMain = (BottomNavigationView) ViewFinder.findChildViewById(rootView, id);
        if (bottomNavMain != null) {
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewFinder.findChildViewById(rootView, id);
            if (composeView != null) {
                id = R.id.bottomNavIndicator;
                BadgeOverlayView bottomNavIndicator = (BadgeOverlayView) ViewFinder.findChildViewById(rootView, id);
                if (bottomNavIndicator != null) {
                    id = R.id.bannerContainer;
                    NornerioBannerAdView bannerContainer = (NornerioBannerAdView) ViewFinder.findChildViewById(rootView, id);
                    if (bannerContainer != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            return new MainScreenBinding((ConstraintLayout) rootView, bottomNavMain, composeView, bottomNavIndicator, bannerContainer, viewPager);
                        }
                    }
                }
            }
        }
        // Reaching this point means one lookup returned null. The exception carries that view's
        // resource name rather than the numeric id.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
