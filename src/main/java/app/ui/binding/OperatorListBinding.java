/*
 * Holds the operator list screen's views: an empty-state view, inline error view and progress
 * indicator, an invite view, a recycler list, and a tab layout with a view pager. getOperatorList
 * gives a second way to reach the same recycler view as the recyclerView field.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.ui.views.InviteOperatorView;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class OperatorListBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    /**
     * Typed only as View, so any kind of view can serve as the empty message.
     */
    public final View emptyMessage;
    public final InlineErrorView operatorsErrorView;
    public final InviteOperatorView inviteOperatorView;
    public final MaterialProgressBar operatorsProgressBar;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Three parameters carry other names than their fields: errorView fills operatorsErrorView,
     * progressiveIndicator fills operatorsProgressBar and tabs fills tabLayout.
     */
    public OperatorListBinding(ConstraintLayout root, View emptyMessage, InlineErrorView errorView, InviteOperatorView inviteOperatorView, MaterialProgressBar progressiveIndicator, RecyclerView recyclerView, TabLayout tabs, ViewPager2 viewPager) {
        this.root = root;
        this.emptyMessage = emptyMessage;
        this.operatorsErrorView = errorView;
        this.inviteOperatorView = inviteOperatorView;
        this.operatorsProgressBar = progressiveIndicator;
        this.recyclerView = recyclerView;
        this.tabLayout = tabs;
        this.viewPager = viewPager;
    }

    /** The operators list (the recycler view). */
    public RecyclerView getOperatorList() {
        // Returns the very reference held in recyclerView, so changes made through either path act
        // on one view.
        return recyclerView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
