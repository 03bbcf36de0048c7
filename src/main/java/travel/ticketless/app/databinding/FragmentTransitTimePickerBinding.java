/*
 * Holds the views of the fragment_transit_time_picker layout: a ConstraintLayout root, six
 * MaterialButtons and a CmtpTimePickerView. Both inflate overloads build the view tree and then
 * pass its root to bind. bind hands that root to TransitTimePickerBinder.INSTANCE and returns its
 * result unchanged, so this class itself looks up no view ids and checks for no missing views.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.michaldrabik.classicmaterialtimepicker.CmtpTimePickerView;
import travel.ticketless.app.R;
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerBinder;

/** View binding of layout fragment_transit_time_picker, written in the style of the generated bindings: one field a stored view id; bind() is TransitTimePickerBinder's. */
public final class FragmentTransitTimePickerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final MaterialButton buttonCancel;

    public final MaterialButton buttonDate;

    public final MaterialButton buttonDayNext;

    public final MaterialButton buttonDayPrevious;

    public final MaterialButton buttonReset;

    public final MaterialButton buttonSet;

    public final CmtpTimePickerView timePicker;

    /**
     * Stores the given views as they are, with no null or type checks. Only the binder that bind
     * delegates to decides which views end up in these fields.
     */
    public FragmentTransitTimePickerBinding(ConstraintLayout rootView, MaterialButton buttonCancel, MaterialButton buttonDate, MaterialButton buttonDayNext, MaterialButton buttonDayPrevious, MaterialButton buttonReset, MaterialButton buttonSet, CmtpTimePickerView timePicker) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonDate = buttonDate;
        this.buttonDayNext = buttonDayNext;
        this.buttonDayPrevious = buttonDayPrevious;
        this.buttonReset = buttonReset;
        this.buttonSet = buttonSet;
        this.timePicker = timePicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentTransitTimePickerBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflated root is not attached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentTransitTimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
        // done by hand below so that the returned root is the layout's own root rather than the
        // parent. A true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_transit_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTransitTimePickerBinding bind(View rootView) {
        return TransitTimePickerBinder.INSTANCE.invoke(rootView);
    }
}
