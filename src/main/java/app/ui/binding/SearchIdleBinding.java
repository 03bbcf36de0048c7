package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class SearchIdleBinding implements androidx.viewbinding.ViewBinding {

    /** The pager and tabs under the names the idle search screen reads. */
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final ConstraintLayout root;
    public final Group group;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    /** The idle screen's views as one group (group_3), shown only while no search runs or shows results. */
    public final Group groupSearchIdle;

    public SearchIdleBinding(ConstraintLayout root, Group group, ViewPager2 pager, TabLayout tabs) {
        this.root = root;
        this.group = group;
        this.groupSearchIdle = group;
        this.pager = pager;
        this.tabs = tabs;
        this.viewPager = pager;
        this.tabLayout = tabs;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
