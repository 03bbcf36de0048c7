/*
 * Binds the gift layout: an email field with its layout, a confirm button, a cancel view and a
 * progress bar, all required. Both inflate overloads pass the new root to bind, which looks the
 * five ids up in order and throws on the first one that is absent. The constructor then fills six
 * public fields, because emailInputLayout is set from the same argument as emailLayout.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import travel.ticketless.app.R;

/** View binding of layout fragment_ticket_gift, written in the style of the generated bindings: one field a view id. */
public final class FragmentTicketGiftBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextInputLayout emailLayout;

    public final MaterialButton confirmButton;

    /**
     * Typed only as View, so callers can attach listeners or change visibility but get no subclass
     * methods without a cast.
     */
    public final View cancel;

    public final MaterialAutoCompleteTextView emailEditText;

    /** The email field's layout ({@link #emailLayout}) under the name the gifting callback reads it by. */
    public final TextInputLayout emailInputLayout;

    public final ProgressBar giftingProgressBar;

    public FragmentTicketGiftBinding(LinearLayout rootView, TextInputLayout emailLayout, MaterialButton confirmButton, View cancel, MaterialAutoCompleteTextView emailEditText, ProgressBar giftingProgressBar) {
        this.rootView = rootView;
        this.emailLayout = emailLayout;
        this.confirmButton = confirmButton;
        this.cancel = cancel;
        this.emailEditText = emailEditText;
        // Both names point to one object, so a change made through either field, such as setting
        // an error, shows on the same view.
        this.emailInputLayout = emailLayout;
        this.giftingProgressBar = giftingProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTicketGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTicketGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself, so bind receives the layout's root rather
        // than the parent that LayoutInflater would return when attaching. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_ticket_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTicketGiftBinding bind(View rootView) {
        int id;
        // Lookups run in the order below. The first null one breaks out with id naming it, and
        // later ids are never checked.
        missingId: {
            id = R.id.emailLayout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.cancel;
            View cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.emailEditText;
            MaterialAutoCompleteTextView emailEditText = ViewBindings.findChildViewById(rootView, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.giftingProgressBar;
            ProgressBar giftingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (giftingProgressBar == null) {
                break missingId;
            }
            // No separate view is looked up for emailInputLayout; the constructor derives it from
            // emailLayout.
            return new FragmentTicketGiftBinding((LinearLayout) rootView, emailLayout, confirmButton, cancel, emailEditText, giftingProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource's full name, for example the
        // package:type/entry name of giftingProgressBar when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
