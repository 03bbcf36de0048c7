package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class SearchIdleBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final Group group;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    public SearchIdleBinding(ConstraintLayout root, Group group, ViewPager2 pager, TabLayout tabs) {
        this.root = root;
        this.group = group;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
