/*
 * Binds the thirteen views of the fragment_sign_in layout to typed fields under a ConstraintLayout
 * root: a scroll view, a sign-up group, two gradient views, a provider container, legal text,
 * email and password fields with their layouts, and submit, forgot-password and sign-up buttons.
 * inflate creates the layout and passes its root to bind, and bind can also take a root that is
 * already inflated. bind looks the ids up one after another in field order and builds the binding
 * only when every view is present. The first missing id stops the lookups and is reported by name
 * in a NullPointerException.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import travel.ticketless.app.R;

/** View binding of layout fragment_sign_in, written in the style of the generated bindings: one field a view id. */
public final class FragmentSignInBinding implements ViewBinding {

    /**
     * The layout's root, returned by getRoot; bind casts its argument to ConstraintLayout, so a
     * root of any other class fails at that cast.
     */
    private final ConstraintLayout rootView;

    public final ScrollView scrollView;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
     * every view it references, so callers can show or hide those views through this one field.
     */
    public final Group signUpGroup;

    public final View gradientTop;

    public final View gradientBottom;

    public final FrameLayout providerContainer;

    public final TextView legalText;

    /**
     * emailLayout and passwordLayout are the Material wrappers that show hints and error text,
     * while emailEditText and passwordEditText hold what the user types; each pair is bound as two
     * separate fields.
     */
    public final TextInputLayout emailLayout;

    public final MaterialButton submitButton;

    public final TextInputEditText emailEditText;

    public final TextInputEditText passwordEditText;

    public final TextInputLayout passwordLayout;

    public final MaterialButton forgotPasswordButton;

    public final MaterialButton signUpButton;

    /**
     * Arguments are positional and several share a type, such as emailLayout and passwordLayout or
     * the three MaterialButtons, so swapping two of them still compiles but binds the wrong view
     * to a field; bind passes them in field order.
     */
    public FragmentSignInBinding(ConstraintLayout rootView, ScrollView scrollView, Group signUpGroup, View gradientTop, View gradientBottom, FrameLayout providerContainer, TextView legalText, TextInputLayout emailLayout, MaterialButton submitButton, TextInputEditText emailEditText, TextInputEditText passwordEditText, TextInputLayout passwordLayout, MaterialButton forgotPasswordButton, MaterialButton signUpButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.signUpGroup = signUpGroup;
        this.gradientTop = gradientTop;
        this.gradientBottom = gradientBottom;
        this.providerContainer = providerContainer;
        this.legalText = legalText;
        this.emailLayout = emailLayout;
        this.submitButton = submitButton;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.forgotPasswordButton = forgotPasswordButton;
        this.signUpButton = signUpButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ConstraintLayout root rather than
        // parent, which is what bind casts; when attachToParent is true the root is added to
        // parent by hand right below.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSignInBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor and reaching the
        // throw while id still holds the id that returned null.
        missingId: {
            id = R.id.scrollView;
            // findChildViewById searches only the views below rootView, never rootView itself, and
            // yields null when none carries the id.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.signUpGroup;
            // The Group is looked up like any other child; if the Group is missing from the
            // layout, binding fails here even when the views it references are all present.
            Group signUpGroup = ViewBindings.findChildViewById(rootView, id);
            if (signUpGroup == null) {
                break missingId;
            }
            id = R.id.gradientTop;
            View gradientTop = ViewBindings.findChildViewById(rootView, id);
            if (gradientTop == null) {
                break missingId;
            }
            id = R.id.gradientBottom;
            View gradientBottom = ViewBindings.findChildViewById(rootView, id);
            if (gradientBottom == null) {
                break missingId;
            }
            id = R.id.providerContainer;
            FrameLayout providerContainer = ViewBindings.findChildViewById(rootView, id);
            if (providerContainer == null) {
                break missingId;
            }
            id = R.id.legalText;
            TextView legalText = ViewBindings.findChildViewById(rootView, id);
            if (legalText == null) {
                break missingId;
            }
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.submitButton;
            // Lookups run in field order, not in the order of the views in the layout, so when
            // both submitButton and signUpButton are missing only submitButton is reported.
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.emailEditText;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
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
            id = R.id.forgotPasswordButton;
            MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordButton == null) {
                break missingId;
            }
            id = R.id.signUpButton;
            MaterialButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups return non-null, so a binding that bind
            // builds has no null field.
            return new FragmentSignInBinding((ConstraintLayout) rootView, scrollView, signUpGroup, gradientTop, gradientBottom, providerContainer, legalText, emailLayout, submitButton, emailEditText, passwordEditText, passwordLayout, forgotPasswordButton, signUpButton);
        }
        // Example: with passwordLayout missing, the ten lookups before it succeed, id is
        // R.id.passwordLayout, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
