/*
 * Pairs a constraint layout root with the banner ad view placed inside it, and getRoot hands back
 * the layout so callers can attach the whole block at once.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import travel.nornerio.app.ui.views.NornerioBannerAdView;

public final class BannerAdBinding implements androidx.viewbinding.ViewBinding {

    public final NornerioBannerAdView adView;
    public final ConstraintLayout rootView;

    public BannerAdBinding(ConstraintLayout rootView, NornerioBannerAdView adView) {
        this.rootView = rootView;
        this.adView = adView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
