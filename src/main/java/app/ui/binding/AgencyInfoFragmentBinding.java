/*
 * Binds the agency detail fragment's layout: a CoordinatorLayout root with a collapsing app bar
 * and toolbar, the agency logo, title and transit system texts, three quick actions for
 * directions, email and phone, a buy ticket button, and an item list with its own progress bar and
 * error view. The constructor stores each of the seventeen views in a public final field, and
 * getRoot hands back the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.QuickActionView;

/**
 * View binding built by ScreenBindingFunction.kt, which checks the layout's views by id.
 */
public final class AgencyInfoFragmentBinding implements androidx.viewbinding.ViewBinding {

    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final MaterialButton buyTicketButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * The two spacer ImageViews are held like any other view, and this class gives them no
     * behaviour.
     */
    public final ImageView iconHeightSpacer;
    public final ImageView iconSpacer;
    public final ShapeableImageView agencyLogo;
    /**
     * items is a LinearLayout and itemsView is the RecyclerView, so code that wants the scrolling
     * list must use itemsView.
     */
    public final LinearLayout items;
    public final InlineErrorView itemsError;
    public final RecyclerView itemsView;
    public final MaterialProgressBar progress;
    public final QuickActionView quickActionDirections;
    public final QuickActionView quickActionEmail;
    public final QuickActionView quickActionPhone;
    public final TextView title;
    public final TextView transitSystem;
    public final MaterialToolbar toolbar;

    /**
     * Several parameters share a type (three QuickActionViews, two ImageViews and two TextViews),
     * so a builder that swaps two of the same type still compiles and binds the wrong view. The
     * argument order must match the field list.
     */
    public AgencyInfoFragmentBinding(CoordinatorLayout root, AppBarLayout appBar, MaterialButton buyTicketButton, CollapsingToolbarLayout collapsingToolbar, ImageView iconHeightSpacer, ImageView iconSpacer, ShapeableImageView agencyLogo, LinearLayout items, InlineErrorView itemsError, RecyclerView itemsView, MaterialProgressBar progress, QuickActionView quickActionDirections, QuickActionView quickActionEmail, QuickActionView quickActionPhone, TextView title, TextView transitSystem, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.buyTicketButton = buyTicketButton;
        this.collapsingToolbar = collapsingToolbar;
        this.iconHeightSpacer = iconHeightSpacer;
        this.iconSpacer = iconSpacer;
        this.agencyLogo = agencyLogo;
        this.items = items;
        this.itemsError = itemsError;
        this.itemsView = itemsView;
        this.progress = progress;
        this.quickActionDirections = quickActionDirections;
        this.quickActionEmail = quickActionEmail;
        this.quickActionPhone = quickActionPhone;
        this.title = title;
        this.transitSystem = transitSystem;
        this.toolbar = toolbar;
    }

    @Override
    public final CoordinatorLayout getRoot() {
        return root;
    }
}
