/*
 * Binds the fragment_reservations_list layout: a progress bar, an error icon and text, and a
 * RecyclerView, all under a LinearLayout root. bind requires each of the four views and builds the
 * binding only if all are present; inflate creates the tree first. getListReservations returns the
 * same RecyclerView held in listView, so code reading either name works on one list.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout fragment_reservations_list, written in the style of the generated bindings: one field a view id. */
public final class FragmentReservationsListBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ProgressBar progressReservations;

    public final ImageView iconReservationsError;

    public final TextView textReservationsError;

    /**
     * Also returned by getListReservations. The field and the getter never differ, since the field
     * is final.
     */
    public final RecyclerView listView;

    public FragmentReservationsListBinding(LinearLayout rootView, ProgressBar progressReservations, ImageView iconReservationsError, TextView textReservationsError, RecyclerView listView) {
        this.rootView = rootView;
        this.progressReservations = progressReservations;
        this.iconReservationsError = iconReservationsError;
        this.textReservationsError = textReservationsError;
        this.listView = listView;
    }

    /** The listView view, under the name the ticket screens' dispatcher reads it by. */
    public RecyclerView getListReservations() {
        return listView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentReservationsListBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, the only combination under which the overload
        // below accepts a null parent.
        return inflate(inflater, null, false);
    }

    public static FragmentReservationsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reservations_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Missing views are reported in lookup order. A layout without iconReservationsError fails
     * naming that id, even if listView is also absent.
     */
    public static FragmentReservationsListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.progressReservations;
            ProgressBar progressReservations = ViewBindings.findChildViewById(rootView, id);
            if (progressReservations == null) {
                break missingId;
            }

            id = R.id.iconReservationsError;
            ImageView iconReservationsError = ViewBindings.findChildViewById(rootView, id);
            if (iconReservationsError == null) {
                break missingId;
            }

            id = R.id.textReservationsError;
            TextView textReservationsError = ViewBindings.findChildViewById(rootView, id);
            if (textReservationsError == null) {
                break missingId;
            }

            // This lookup uses the id listView, so the layout's RecyclerView must carry that id;
            // getListReservations does not change which id is searched.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a LinearLayout.
            return new FragmentReservationsListBinding((LinearLayout) rootView, progressReservations, iconReservationsError, textReservationsError, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
