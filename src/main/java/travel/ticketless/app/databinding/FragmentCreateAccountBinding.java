/*
 * Binds fragment_create_account and exposes three TextInputLayouts, three TextInputEditTexts and a
 * submit MaterialButton. inflate creates the tree and calls bind, which searches the root's
 * subtree for all seven views and throws naming the first one missing. A constructed instance
 * therefore never holds null views.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import travel.ticketless.app.R;

/** View binding of layout fragment_create_account, written in the style of the generated bindings: one field a view id. */
public final class FragmentCreateAccountBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextInputLayout firstNameLayout;

    public final TextInputLayout lastNameLayout;

    public final TextInputLayout emailLayout;

    /**
     * The edit texts are separate fields from their layouts. Each is found by its own id anywhere
     * below the root, so nesting inside a TextInputLayout does not affect the lookup.
     */
    public final TextInputEditText firstNameEditText;

    public final TextInputEditText lastNameEditText;

    public final TextInputEditText emailEditText;

    public final MaterialButton submitButton;

    /**
     * Arguments are positional with repeated types, three TextInputLayouts then three
     * TextInputEditTexts, so swapping two of the same type still compiles. bind must pass them in
     * this order.
     */
    public FragmentCreateAccountBinding(LinearLayout rootView, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout, TextInputEditText firstNameEditText, TextInputEditText lastNameEditText, TextInputEditText emailEditText, MaterialButton submitButton) {
        this.rootView = rootView;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.emailEditText = emailEditText;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCreateAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. The tree is added before bind, so it
     * stays in parent if bind throws.
     */
    public static FragmentCreateAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreateAccountBinding bind(View rootView) {
        int id;
        // Lookups go layouts first, then edit texts, then the button. A break leaves id at the
        // first missing one, for example R.id.emailLayout if only that is absent, even when later
        // views are missing too.
        missingId: {
            id = R.id.firstNameLayout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }
            id = R.id.lastNameLayout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.firstNameEditText;
            // If two views in the tree shared an id, the one found first in child order would be
            // bound.
            TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstNameEditText == null) {
                break missingId;
            }
            id = R.id.lastNameEditText;
            TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (lastNameEditText == null) {
                break missingId;
            }
            id = R.id.emailEditText;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The cast fails with ClassCastException unless the root is a LinearLayout.
            return new FragmentCreateAccountBinding((LinearLayout) rootView, firstNameLayout, lastNameLayout, emailLayout, firstNameEditText, lastNameEditText, emailEditText, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
