/*
 * Binds fragment_create_password and gives typed access to two password fields with their layouts,
 * a hint, a strength text, a terms text and checkbox, and a submit button. inflate builds the tree
 * and delegates to bind. bind looks up the nine children in the order the fields are declared and
 * throws naming the first missing id.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import travel.ticketless.app.R;

/** View binding of layout fragment_create_password, written in the style of the generated bindings: one field a view id. */
public final class FragmentCreatePasswordBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The field order here, the constructor's parameter order and bind's lookup order all match.
     * Keep them aligned when adding a view.
     */
    public final TextInputEditText passwordEditText;

    public final TextInputLayout passwordLayout;

    /**
     * passwordHint, strengthText and termsText are all TextViews, so nothing but position tells
     * them apart in the constructor.
     */
    public final TextView passwordHint;

    public final TextView strengthText;

    public final MaterialButton submitButton;

    public final TextInputEditText confirmPasswordEditText;

    public final TextView termsText;

    public final TextInputLayout confirmPasswordLayout;

    /**
     * The CheckBox is required like every other field, so a layout without termsCheckbox makes
     * bind throw.
     */
    public final CheckBox termsCheckbox;

    /**
     * Nine positional parameters with repeated types (two TextInputEditTexts, two
     * TextInputLayouts, three TextViews), so a swap between same-typed arguments still compiles.
     */
    public FragmentCreatePasswordBinding(LinearLayout rootView, TextInputEditText passwordEditText, TextInputLayout passwordLayout, TextView passwordHint, TextView strengthText, MaterialButton submitButton, TextInputEditText confirmPasswordEditText, TextView termsText, TextInputLayout confirmPasswordLayout, CheckBox termsCheckbox) {
        this.rootView = rootView;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.passwordHint = passwordHint;
        this.strengthText = strengthText;
        this.submitButton = submitButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.termsText = termsText;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.termsCheckbox = termsCheckbox;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCreatePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. addView precedes bind, so a failed bind leaves
     * the inflated tree in parent.
     */
    public static FragmentCreatePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCreatePasswordBinding bind(View rootView) {
        int id;
        // Each break leaves this block with id still set to the lookup that failed. For example,
        // with passwordLayout missing, id is R.id.passwordLayout and the remaining seven lookups
        // are skipped.
        missingId: {
            id = R.id.passwordEditText;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.passwordLayout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
            id = R.id.passwordHint;
            TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
            if (passwordHint == null) {
                break missingId;
            }
            id = R.id.strengthText;
            TextView strengthText = ViewBindings.findChildViewById(rootView, id);
            if (strengthText == null) {
                break missingId;
            }
            // submitButton uses the same id name as fragment_create_account's binding, but each
            // bind searches only below its own root.
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.confirmPasswordEditText;
            TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }
            id = R.id.termsText;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            id = R.id.confirmPasswordLayout;
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }
            id = R.id.termsCheckbox;
            CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (termsCheckbox == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new FragmentCreatePasswordBinding((LinearLayout) rootView, passwordEditText, passwordLayout, passwordHint, strengthText, submitButton, confirmPasswordEditText, termsText, confirmPasswordLayout, termsCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
