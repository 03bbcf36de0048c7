/*
 * Binds the view_progress_bar layout, whose root is itself the ProgressBar. The binding therefore
 * has no child fields, and getRoot is the only view it offers. bind checks no ids; it only rejects
 * a null root and casts it.
 */
package travel.ticketless.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.ticketless.app.R;

/** View binding of layout view_progress_bar, written in the style of the generated bindings: one field a view id. */
public final class ViewProgressBarBinding implements ViewBinding {

    private final ProgressBar rootView;

    public ViewProgressBarBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }

    public static ViewProgressBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the ProgressBar itself. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewProgressBarBinding bind(View rootView) {
        // A null root fails here with the message "rootView" instead of at the cast. The cast
        // itself throws ClassCastException when the root is not a ProgressBar.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewProgressBarBinding((ProgressBar) rootView);
    }
}
