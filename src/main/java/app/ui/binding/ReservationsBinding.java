/*
 * Holds a reservations screen's views under a ConstraintLayout root: an extending account action
 * button, three middle buttons, three LinearLayouts named as buttons, a view pager, a progress
 * indicator and tabs. All eleven references are final and set once by the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.ExtendingButtonView;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class ReservationsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final ExtendingButtonView accountAction;
    public final MaterialButton buttonMiddle;
    public final MaterialButton buttonMiddleEnd;
    public final MaterialButton buttonMiddleStart;
    /**
     * buttonOne through buttonThree are typed as LinearLayout, so only ViewGroup methods are
     * available through these fields.
     */
    public final LinearLayout buttonOne;
    public final LinearLayout buttonTwo;
    public final LinearLayout buttonThree;
    public final ViewPager2 reservationsViewPager;
    public final MaterialProgressBar progressIndicator;
    public final TabLayout tabs;

    /**
     * Takes the middle buttons in the order buttonMiddle, buttonMiddleEnd, buttonMiddleStart; with
     * three MaterialButtons and then three LinearLayouts in a row, swapping same-typed arguments
     * compiles and binds the wrong view.
     */
    public ReservationsBinding(ConstraintLayout root, ExtendingButtonView accountAction, MaterialButton buttonMiddle, MaterialButton buttonMiddleEnd, MaterialButton buttonMiddleStart, LinearLayout buttonOne, LinearLayout buttonTwo, LinearLayout buttonThree, ViewPager2 reservationsViewPager, MaterialProgressBar progressIndicator, TabLayout tabs) {
        this.root = root;
        this.accountAction = accountAction;
        this.buttonMiddle = buttonMiddle;
        this.buttonMiddleEnd = buttonMiddleEnd;
        this.buttonMiddleStart = buttonMiddleStart;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.reservationsViewPager = reservationsViewPager;
        this.progressIndicator = progressIndicator;
        this.tabs = tabs;
    }

    /**
     * Returns the root typed as ConstraintLayout.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
