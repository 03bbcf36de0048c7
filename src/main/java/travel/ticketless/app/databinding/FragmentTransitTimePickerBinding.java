package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_transit_time_picker, written in the style of the generated bindings: one field a view id. */
public final class FragmentTransitTimePickerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final View timePicker;

    public final TextView buttonDate;

    public final View buttonDayPrevious;

    public final View buttonDayNext;

    public final View buttonSet;

    public final View buttonCancel;

    public final View buttonReset;

    public FragmentTransitTimePickerBinding(ConstraintLayout rootView, View timePicker, TextView buttonDate, View buttonDayPrevious, View buttonDayNext, View buttonSet, View buttonCancel, View buttonReset) {
        this.rootView = rootView;
        this.timePicker = timePicker;
        this.buttonDate = buttonDate;
        this.buttonDayPrevious = buttonDayPrevious;
        this.buttonDayNext = buttonDayNext;
        this.buttonSet = buttonSet;
        this.buttonCancel = buttonCancel;
        this.buttonReset = buttonReset;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTransitTimePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTransitTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transit_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransitTimePickerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.timePicker;
            View timePicker = ViewBindings.findChildViewById(rootView, id);
            if (timePicker == null) {
                break missingId;
            }
            id = R.id.buttonDate;
            TextView buttonDate = ViewBindings.findChildViewById(rootView, id);
            if (buttonDate == null) {
                break missingId;
            }
            id = R.id.buttonDayPrevious;
            View buttonDayPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonDayPrevious == null) {
                break missingId;
            }
            id = R.id.buttonDayNext;
            View buttonDayNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonDayNext == null) {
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
            id = R.id.buttonReset;
            View buttonReset = ViewBindings.findChildViewById(rootView, id);
            if (buttonReset == null) {
                break missingId;
            }
            return new FragmentTransitTimePickerBinding((ConstraintLayout) rootView, timePicker, buttonDate, buttonDayPrevious, buttonDayNext, buttonSet, buttonCancel, buttonReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
