/*
 * Holds the views of a layout rooted in a ConstraintLayout: an ExtendingButtonView, three
 * MaterialButtons, three LinearLayouts, a ViewPager2, a progress bar, a plain View, a TabLayout
 * and a toolbar. The constructor takes all thirteen views positionally and stores them in final
 * public fields. getRoot returns the root with its concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.ExtendingButtonView;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class WalletBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ExtendingButtonView extendingButton;
    /**
     * The three buttons share one type, as do the three layouts below, so passing two of them to
     * the constructor in swapped order still compiles but binds each field to the wrong view.
     */
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ViewPager2 pager;
    public final MaterialProgressBar progressBar;
    /**
     * This field is typed as a plain View, so callers get only View methods unless they cast it.
     */
    public final View overlay;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;

    /**
     * Arguments map one-to-one onto the fields in declaration order. Nothing is validated, so a
     * null argument stays null in its field.
     */
    public WalletBinding(ConstraintLayout root, ExtendingButtonView extendingButton, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, ViewPager2 pager, MaterialProgressBar progressBar, View overlay, TabLayout tabs, MaterialToolbar toolbar) {
        this.root = root;
        this.extendingButton = extendingButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.pager = pager;
        this.progressBar = progressBar;
        this.overlay = overlay;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
