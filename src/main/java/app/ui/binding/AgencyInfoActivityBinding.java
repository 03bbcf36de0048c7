/*
 * Binds the agency info activity's layout, which exposes only its ConstraintLayout root and a
 * banner ad view.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import travel.nornerio.app.ui.views.NornerioBannerAdView;

/**
 * View binding built by ScreenBindingFunction.kt, which checks the layout's views by id.
 */
public final class AgencyInfoActivityBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final NornerioBannerAdView bannerAd;

    /**
     * Both references are kept as given, without a null check.
     */
    public AgencyInfoActivityBinding(ConstraintLayout root, NornerioBannerAdView bannerAd) {
        this.root = root;
        this.bannerAd = bannerAd;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
