/*
 * Binds the views of the fragment_susi_welcome layout to typed fields: a description text and two
 * buttons, newUserButton and haveAccountButton, under a LinearLayout root. inflate creates the
 * layout and passes its root to bind, and bind also accepts a root inflated elsewhere. bind finds
 * the three ids in order and builds the binding only when all exist; a missing id ends the lookups
 * and is named in a NullPointerException.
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
import travel.ticketless.app.R;

/** View binding of layout fragment_susi_welcome, written in the style of the generated bindings: one field a view id. */
public final class FragmentSusiWelcomeBinding implements ViewBinding {

    /**
     * The layout's root, handed out by getRoot; bind casts it to LinearLayout, so a root of
     * another class fails there.
     */
    private final LinearLayout rootView;

    public final TextView descriptionText;

    public final MaterialButton newUserButton;

    public final MaterialButton haveAccountButton;

    /**
     * The two buttons share a type, so swapping newUserButton and haveAccountButton here still
     * compiles but binds each field to the wrong button; bind passes them in field order.
     */
    public FragmentSusiWelcomeBinding(LinearLayout rootView, TextView descriptionText, MaterialButton newUserButton, MaterialButton haveAccountButton) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.newUserButton = newUserButton;
        this.haveAccountButton = haveAccountButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSusiWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSusiWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which bind needs;
        // the addView that follows attaches the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_susi_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSusiWelcomeBinding bind(View rootView) {
        int id;
        // A null lookup breaks out of this block, skipping the constructor and reaching the throw
        // while id holds the id that was not found.
        missingId: {
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.newUserButton;
            // Each lookup searches only the views below rootView, so a root that itself carried
            // one of these ids would not count.
            MaterialButton newUserButton = ViewBindings.findChildViewById(rootView, id);
            if (newUserButton == null) {
                break missingId;
            }
            id = R.id.haveAccountButton;
            MaterialButton haveAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (haveAccountButton == null) {
                break missingId;
            }
            return new FragmentSusiWelcomeBinding((LinearLayout) rootView, descriptionText, newUserButton, haveAccountButton);
        }
        // Example: with only haveAccountButton missing, the first two lookups succeed and the
        // message names R.id.haveAccountButton by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
