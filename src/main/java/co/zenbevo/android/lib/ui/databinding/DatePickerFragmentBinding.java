/*
 * Binds the date_picker_fragment layout's views. inflate loads the layout and hands its root to
 * bind, which looks up each of the six required children by id. A binding is built only when all
 * six are found; otherwise bind throws, naming the missing id. The root view must be a
 * ConstraintLayout, because bind casts it.
 */
package co.zenbevo.android.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.GridView;
import android.widget.TextView;
import co.zenbevo.android.lib.ui.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout date_picker_fragment, written in the style of the generated bindings: one field a view id. */
public final class DatePickerFragmentBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface asks.
     */
    private final ConstraintLayout rootView;

    public final GridView dayGrid;

    public final Group headerGroup;

    public final RecyclerView datePickerRecyclerView;

    public final MaterialButton confirmButton;

    public final TextView startDateSelector;

    public final TextView endDateSelector;

    /**
     * Takes views that have already been looked up; bind is the usual way to build one, since it
     * checks each view first.
     */
    public DatePickerFragmentBinding(ConstraintLayout rootView, GridView dayGrid, Group headerGroup, RecyclerView datePickerRecyclerView, MaterialButton confirmButton, TextView startDateSelector, TextView endDateSelector) {
        this.rootView = rootView;
        this.dayGrid = dayGrid;
        this.headerGroup = headerGroup;
        this.datePickerRecyclerView = datePickerRecyclerView;
        this.confirmButton = confirmButton;
        this.startDateSelector = startDateSelector;
        this.endDateSelector = endDateSelector;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the view detached, so the caller adds the root to a
     * container itself.
     */
    public static DatePickerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DatePickerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view by hand, so that bind receives the layout's
        // own root and not the parent. When attachToParent is true, parent must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.date_picker_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DatePickerFragmentBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Any lookup that returns null breaks out to the throw below; the return inside is reached
        // only when all six views are present.
        missingId: {
            id = R.id.dayGrid;
            GridView dayGrid = ViewBindings.findChildViewById(rootView, id);
            if (dayGrid == null) {
                break missingId;
            }
            id = R.id.headerGroup;
            Group headerGroup = ViewBindings.findChildViewById(rootView, id);
            if (headerGroup == null) {
                break missingId;
            }
            id = R.id.datePickerRecyclerView;
            RecyclerView datePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (datePickerRecyclerView == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.startDateSelector;
            TextView startDateSelector = ViewBindings.findChildViewById(rootView, id);
            if (startDateSelector == null) {
                break missingId;
            }
            id = R.id.endDateSelector;
            TextView endDateSelector = ViewBindings.findChildViewById(rootView, id);
            if (endDateSelector == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DatePickerFragmentBinding((ConstraintLayout) rootView, dayGrid, headerGroup, datePickerRecyclerView, confirmButton, startDateSelector, endDateSelector);
        }
        // The id's resource name makes the exception message readable, rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
