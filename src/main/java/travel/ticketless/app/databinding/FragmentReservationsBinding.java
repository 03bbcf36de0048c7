/*
 * Holds typed references to the ten required views of the fragment_reservations layout: a tab
 * strip and pager, sign-in, verify, reserve and retry buttons, three LinearLayout containers and a
 * progress bar. bind looks them up in declaration order, stopping at the first absent one. The
 * constructor copies each into a public final field and adds actionButton as a second reference to
 * the retry button. inflate only builds the view tree and defers to bind, so both inflate paths go
 * through the same checks.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import travel.nornerio.app.ui.views.ExtendingButtonView;
import travel.ticketless.app.R;

/** View binding of layout fragment_reservations, written in the style of the generated bindings: one field a view id. */
public final class FragmentReservationsBinding implements ViewBinding {

    /**
     * This is the root returned by getRoot. bind casts the bound view to LinearLayout, so the
     * layout's top element must be one.
     */
    private final LinearLayout rootView;
    public final TabLayout tabsReservations;
    public final ViewPager2 pagerReservations;
    public final MaterialButton buttonReservationsSignIn;
    public final MaterialButton buttonReservationsVerify;
    public final ExtendingButtonView buttonReservationsReserve;
    public final MaterialButton buttonReservationsRetry;
    public final LinearLayout containerReservationsSignIn;
    public final LinearLayout containerReservationsVerify;
    public final LinearLayout containerReservationsTamperBlock;
    public final ProgressBar progressReservationsTamper;

    /** The tamper block's retry button (buttonReservationsRetry) under the name the tab's state handler uses. */
    public final MaterialButton actionButton;

    /**
     * Takes the views in the same order that bind finds them. Because the constructor is public, a
     * caller can also pass views directly and bypass bind's lookups.
     */
    public FragmentReservationsBinding(LinearLayout rootView, TabLayout tabsReservations, ViewPager2 pagerReservations, MaterialButton buttonReservationsSignIn, MaterialButton buttonReservationsVerify, ExtendingButtonView buttonReservationsReserve, MaterialButton buttonReservationsRetry, LinearLayout containerReservationsSignIn, LinearLayout containerReservationsVerify, LinearLayout containerReservationsTamperBlock, ProgressBar progressReservationsTamper) {
        this.rootView = rootView;
        this.tabsReservations = tabsReservations;
        this.pagerReservations = pagerReservations;
        this.buttonReservationsSignIn = buttonReservationsSignIn;
        this.buttonReservationsVerify = buttonReservationsVerify;
        this.buttonReservationsReserve = buttonReservationsReserve;
        this.buttonReservationsRetry = buttonReservationsRetry;
        this.containerReservationsSignIn = containerReservationsSignIn;
        this.containerReservationsVerify = containerReservationsVerify;
        this.containerReservationsTamperBlock = containerReservationsTamperBlock;
        this.progressReservationsTamper = progressReservationsTamper;
        // Assigned from the same parameter as buttonReservationsRetry, so both fields always refer
        // to one view, and a click listener set through either name replaces one set through the
        // other.
        this.actionButton = buttonReservationsRetry;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReservationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets the caller supply a parent for layout params and choose whether the root is added to
     * it. parent may be null only when attachToParent is false.
     */
    public static FragmentReservationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReservationsBinding bind(View rootView) {
        int id;
        // Ten lookups run in a fixed order, and each can break out to the throw. Because id is
        // reassigned before each lookup, a layout lacking both the verify button and the tamper
        // progress bar reports only the verify button, the earlier of the two.
        missingId: {
            id = R.id.tabsReservations;
            TabLayout tabsReservations = ViewBindings.findChildViewById(rootView, id);
            if (tabsReservations == null) {
                break missingId;
            }
            id = R.id.pagerReservations;
            ViewPager2 pagerReservations = ViewBindings.findChildViewById(rootView, id);
            if (pagerReservations == null) {
                break missingId;
            }
            id = R.id.buttonReservationsSignIn;
            MaterialButton buttonReservationsSignIn = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsSignIn == null) {
                break missingId;
            }
            id = R.id.buttonReservationsVerify;
            MaterialButton buttonReservationsVerify = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsVerify == null) {
                break missingId;
            }
            // The lookup's type comes from the variable, so this id must name an
            // ExtendingButtonView in the layout; a plain button there fails with
            // ClassCastException.
            id = R.id.buttonReservationsReserve;
            ExtendingButtonView buttonReservationsReserve = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsReserve == null) {
                break missingId;
            }
            id = R.id.buttonReservationsRetry;
            MaterialButton buttonReservationsRetry = ViewBindings.findChildViewById(rootView, id);
            if (buttonReservationsRetry == null) {
                break missingId;
            }
            id = R.id.containerReservationsSignIn;
            LinearLayout containerReservationsSignIn = ViewBindings.findChildViewById(rootView, id);
            if (containerReservationsSignIn == null) {
                break missingId;
            }
            id = R.id.containerReservationsVerify;
            LinearLayout containerReservationsVerify = ViewBindings.findChildViewById(rootView, id);
            if (containerReservationsVerify == null) {
                break missingId;
            }
            id = R.id.containerReservationsTamperBlock;
            LinearLayout containerReservationsTamperBlock = ViewBindings.findChildViewById(rootView, id);
            if (containerReservationsTamperBlock == null) {
                break missingId;
            }
            id = R.id.progressReservationsTamper;
            ProgressBar progressReservationsTamper = ViewBindings.findChildViewById(rootView, id);
            if (progressReservationsTamper == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null views.
            return new FragmentReservationsBinding((LinearLayout) rootView, tabsReservations, pagerReservations, buttonReservationsSignIn, buttonReservationsVerify, buttonReservationsReserve, buttonReservationsRetry, containerReservationsSignIn, containerReservationsVerify, containerReservationsTamperBlock, progressReservationsTamper);
        }
        // The message is built from the id of the failed lookup. For example, a missing
        // tabsReservations gives the fixed text followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
