/*
 * Groups a ConstraintLayout root with a confirm button, a label, four placeholder edit texts, a
 * motion layout, a stop picker and tabs. Each is held in a final public field for direct access by
 * whatever code uses the binding.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import travel.nornerio.app.ui.views.PlaceholderEditText;
import travel.nornerio.app.ui.views.StopPickerView;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class DataCollectionBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton confirmButton;
    public final TextView label;
    public final PlaceholderEditText firstInput;
    public final MotionLayout motionLayout;
    public final PlaceholderEditText secondInput;
    public final PlaceholderEditText thirdInput;
    public final PlaceholderEditText fourthInput;
    public final StopPickerView stopPicker;
    public final TabLayout tabs;

    /**
     * Four arguments share the PlaceholderEditText type, so only their position decides which of
     * firstInput to fourthInput each one fills. All ten are stored as given, without checks.
     */
    public DataCollectionBinding(ConstraintLayout root, MaterialButton confirmButton, TextView label, PlaceholderEditText firstInput, MotionLayout motionLayout, PlaceholderEditText secondInput, PlaceholderEditText thirdInput, PlaceholderEditText fourthInput, StopPickerView stopPicker, TabLayout tabs) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.label = label;
        this.firstInput = firstInput;
        this.motionLayout = motionLayout;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.stopPicker = stopPicker;
        this.tabs = tabs;
    }

    /**
     * Returns the root ConstraintLayout as given.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
