/*
 * Keeps a ConstraintLayout root with six buttons, a tab layout and a time picker view, each in a
 * final public field assigned once by the constructor.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.michaldrabik.classicmaterialtimepicker.CmtpTimePickerView;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class JourneyTimePickerBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final TabLayout tabLayout;
    /**
     * A time picker view from an external library, held like the other views with no extra setup
     * here.
     */
    public final CmtpTimePickerView timePickerView;

    /**
     * All six buttons share one type, so only their argument position decides which of firstButton
     * through sixthButton each becomes. No argument is checked for null.
     */
    public JourneyTimePickerBinding(ConstraintLayout root, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton, MaterialButton sixthButton, TabLayout tabLayout, CmtpTimePickerView timePickerView) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.tabLayout = tabLayout;
        this.timePickerView = timePickerView;
    }

    /**
     * Returns the ConstraintLayout root given at construction.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
