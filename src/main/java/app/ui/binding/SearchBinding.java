/*
 * Groups a search screen's ConstraintLayout root with its search bar, fragment container and
 * banner ad view; the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import travel.nornerio.app.ui.views.NornerioBannerAdView;
import travel.nornerio.app.ui.views.SearchBarView;

/**
 * Holds a ConstraintLayout root and its searchBar, container, bannerAd, as app.lambdas.LambdaDispatcher binds them.
 */
public final class SearchBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final SearchBarView searchBar;
    public final FragmentContainerView container;
    public final NornerioBannerAdView bannerAd;

    public SearchBinding(ConstraintLayout rootView, SearchBarView searchBar, FragmentContainerView container, NornerioBannerAdView bannerAd) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.container = container;
        this.bannerAd = bannerAd;
    }

    /**
     * Returns the root as a plain View, unlike most bindings here, which narrow the type. Callers
     * that need layout methods must use rootView directly.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
