/*
 * Collects a stop calls screen's views: a ConstraintLayout root, a Compose host view, a constraint
 * group, a progress bar, a text view, a toolbar, a banner ad view and a route lozenge. Each is
 * stored once in the constructor and never replaced.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.google.android.material.appbar.MaterialToolbar;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.NornerioBannerAdView;
import travel.nornerio.app.ui.views.RouteLozengeView;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class StopCallsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    /**
     * composeView hosts Compose content inside this view-based layout; whoever holds the binding
     * sets what it shows.
     */
    public final ComposeView composeView;
    /**
     * A Group switches the visibility of its referenced views together, so hiding it may hide
     * several views at once.
     */
    public final Group group;
    public final MaterialProgressBar progressBar;
    public final TextView textView;
    public final MaterialToolbar toolbar;
    public final NornerioBannerAdView bannerAd;
    public final RouteLozengeView routeLozenge;

    public StopCallsBinding(ConstraintLayout root, ComposeView composeView, Group group, MaterialProgressBar progressBar, TextView textView, MaterialToolbar toolbar, NornerioBannerAdView bannerAd, RouteLozengeView routeLozenge) {
        this.root = root;
        this.composeView = composeView;
        this.group = group;
        this.progressBar = progressBar;
        this.textView = textView;
        this.toolbar = toolbar;
        this.bannerAd = bannerAd;
        this.routeLozenge = routeLozenge;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
