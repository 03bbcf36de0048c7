/*
 * Gives typed access to the ten required views of the fragment_reserve_data_collection layout: two
 * TabLayouts, a lock message, four TextInputEditText fields, a generic stop picker view, a confirm
 * button and a MotionLayout. bind searches for them in a fixed order and throws at the first id it
 * cannot find. inflate only creates the view tree and defers to bind. The root is a LinearLayout,
 * and it is what getRoot returns.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import travel.ticketless.app.R;
import androidx.constraintlayout.motion.widget.MotionLayout;

/** View binding of layout fragment_reserve_data_collection, written in the style of the generated bindings: one field a view id. */
public final class FragmentReserveDataCollectionBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final TextView lockMessage;

    public final TextInputEditText routeEditText;

    /**
     * Held as a plain View, so callers must cast it to use anything beyond View methods; bind
     * accepts any view class under this id.
     */
    public final View stopPicker;

    public final TextInputEditText departingEditText;

    public final TextInputEditText returningEditText;

    public final TextInputEditText passengersEditText;

    public final MaterialButton confirmButton;

    /**
     * Looked up like the other children; bind fails with ClassCastException if the view with this
     * id is not a MotionLayout.
     */
    public final MotionLayout dateModeLayout;

    public final TabLayout dateModeTabs;

    /**
     * Parameters follow the order of bind's lookups and of the field declarations. The constructor
     * checks nothing, so direct callers must pass non-null views themselves.
     */
    public FragmentReserveDataCollectionBinding(LinearLayout rootView, TabLayout tabLayout, TextView lockMessage, TextInputEditText routeEditText, View stopPicker, TextInputEditText departingEditText, TextInputEditText returningEditText, TextInputEditText passengersEditText, MaterialButton confirmButton, MotionLayout dateModeLayout, TabLayout dateModeTabs) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.lockMessage = lockMessage;
        this.routeEditText = routeEditText;
        this.stopPicker = stopPicker;
        this.departingEditText = departingEditText;
        this.returningEditText = returningEditText;
        this.passengersEditText = passengersEditText;
        this.confirmButton = confirmButton;
        this.dateModeLayout = dateModeLayout;
        this.dateModeTabs = dateModeTabs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReserveDataCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReserveDataCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reserve_data_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReserveDataCollectionBinding bind(View rootView) {
        int id;
        // Ten lookups run in the order the fields are declared. id is reassigned before each, so
        // the first absent view decides the exception text; for example, a missing stopPicker
        // stops the search before departingEditText is looked up.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.lockMessage;
            TextView lockMessage = ViewBindings.findChildViewById(rootView, id);
            if (lockMessage == null) {
                break missingId;
            }
            id = R.id.routeEditText;
            TextInputEditText routeEditText = ViewBindings.findChildViewById(rootView, id);
            if (routeEditText == null) {
                break missingId;
            }
            id = R.id.stopPicker;
            // Typed as View, so this lookup cannot fail on class, only on absence.
            View stopPicker = ViewBindings.findChildViewById(rootView, id);
            if (stopPicker == null) {
                break missingId;
            }
            id = R.id.departingEditText;
            TextInputEditText departingEditText = ViewBindings.findChildViewById(rootView, id);
            if (departingEditText == null) {
                break missingId;
            }
            id = R.id.returningEditText;
            TextInputEditText returningEditText = ViewBindings.findChildViewById(rootView, id);
            if (returningEditText == null) {
                break missingId;
            }
            id = R.id.passengersEditText;
            TextInputEditText passengersEditText = ViewBindings.findChildViewById(rootView, id);
            if (passengersEditText == null) {
                break missingId;
            }
            // This id name, confirmButton, is also used by the confirmation and passengers
            // layouts. R.id entries are shared across an app's layouts, so each binding finds its
            // own layout's view under the one id.
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.dateModeLayout;
            MotionLayout dateModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateModeLayout == null) {
                break missingId;
            }
            // dateModeTabs is a second TabLayout, separate from tabLayout, and both ids must be
            // present.
            id = R.id.dateModeTabs;
            TabLayout dateModeTabs = ViewBindings.findChildViewById(rootView, id);
            if (dateModeTabs == null) {
                break missingId;
            }
            return new FragmentReserveDataCollectionBinding((LinearLayout) rootView, tabLayout, lockMessage, routeEditText, stopPicker, departingEditText, returningEditText, passengersEditText, confirmButton, dateModeLayout, dateModeTabs);
        }
        // Reached only after a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
