/*
 * Binds one inflated journey time picker layout, giving typed access to its date and action
 * buttons, a tab layout and a time picker view from the classic material time picker library.
 * inflate builds the tree and calls bind, which checks all eight ids in order. bind throws a
 * NullPointerException naming the first missing view and builds the holder only if every lookup
 * succeeds.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.michaldrabik.classicmaterialtimepicker.CmtpTimePickerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import travel.ticketless.app.R;

/** View binding of layout fragment_journey_time_picker, written in the style of the generated bindings: one field a view id. */
public final class FragmentJourneyTimePickerBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed TextView, so callers can change its text without casting.
     */
    public final TextView buttonDate;

    /**
     * The set, cancel, day step and reset buttons are plain View; click listeners work directly,
     * but other widget methods need a cast.
     */
    public final View buttonSet;

    public final View buttonCancel;

    public final View buttonDayNext;

    public final View buttonDayPrevious;

    public final View buttonReset;

    public final TabLayout tabLayout;

    public final CmtpTimePickerView timePicker;

    /**
     * Nine parameters, one per field and in the same order; several share the View type, so
     * arguments exchanged among them would still compile and bind the wrong button.
     */
    public FragmentJourneyTimePickerBinding(LinearLayout rootView, TextView buttonDate, View buttonSet, View buttonCancel, View buttonDayNext, View buttonDayPrevious, View buttonReset, TabLayout tabLayout, CmtpTimePickerView timePicker) {
        this.rootView = rootView;
        this.buttonDate = buttonDate;
        this.buttonSet = buttonSet;
        this.buttonCancel = buttonCancel;
        this.buttonDayNext = buttonDayNext;
        this.buttonDayPrevious = buttonDayPrevious;
        this.buttonReset = buttonReset;
        this.tabLayout = tabLayout;
        this.timePicker = timePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentJourneyTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentJourneyTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the caller must add getRoot to a container itself; with true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_journey_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentJourneyTimePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.buttonDate;
            TextView buttonDate = ViewBindings.findChildViewById(rootView, id);
            if (buttonDate == null) {
                break missingId;
            }
            id = R.id.buttonSet;
            View buttonSet = ViewBindings.findChildViewById(rootView, id);
            if (buttonSet == null) {
                break missingId;
            }
            id = R.id.buttonCancel;
            View buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }
            id = R.id.buttonDayNext;
            View buttonDayNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonDayNext == null) {
                break missingId;
            }
            id = R.id.buttonDayPrevious;
            View buttonDayPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonDayPrevious == null) {
                break missingId;
            }
            id = R.id.buttonReset;
            View buttonReset = ViewBindings.findChildViewById(rootView, id);
            if (buttonReset == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The time picker is the last lookup, so reaching it means the seven views before it
            // were all found.
            id = R.id.timePicker;
            CmtpTimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }
            return new FragmentJourneyTimePickerBinding((LinearLayout) rootView, buttonDate, buttonSet, buttonCancel, buttonDayNext, buttonDayPrevious, buttonReset, tabLayout, timePicker);
        }
        // For example, with the tab layout absent, id still holds R.id.tabLayout from its
        // assignment, and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
