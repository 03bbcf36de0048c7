/*
 * Wraps one inflated forgot-password layout, exposing its email input, the layout around it and
 * the submit button as fields fixed at construction. inflate creates the tree and calls bind. bind
 * either returns a holder with all three views or throws, so callers never see a partly filled
 * one.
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

/** View binding of layout fragment_forgot_password, written in the style of the generated bindings: one field a view id. */
public final class FragmentForgotPasswordBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextInputEditText emailEditText;

    public final TextInputLayout emailLayout;

    public final MaterialButton submitButton;

    public FragmentForgotPasswordBinding(LinearLayout rootView, TextInputEditText emailEditText, TextInputLayout emailLayout, MaterialButton submitButton) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent without attaching lets the inflater give the root layout params from parent,
     * and the root is added only once when attachToParent is true.
     */
    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPasswordBinding bind(View rootView) {
        int id;
        // The checks run in field order and stop at the first miss, so when both emailLayout and
        // submitButton are absent only emailLayout is reported.
        missingId: {
            id = R.id.emailEditText;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new FragmentForgotPasswordBinding((LinearLayout) rootView, emailEditText, emailLayout, submitButton);
        }
        // Reached only through a break; getResourceName turns the numeric id into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
