/*
 * Binds the layout_reserve_footer layout: a LinearLayout root with a MaterialButton and a message
 * TextView. bind requires both, button first, and throws NullPointerException naming the first
 * missing id, so every binding it returns has both fields non-null.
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

/** View binding of layout layout_reserve_footer, written in the style of the generated bindings: one field a view id. */
public final class LayoutReserveFooterBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final MaterialButton button;

    public final TextView message;

    /**
     * Takes the views as given with no checks; bind is the path that verifies them.
     */
    public LayoutReserveFooterBinding(LinearLayout rootView, MaterialButton button, TextView message) {
        this.rootView = rootView;
        this.button = button;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutReserveFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutReserveFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout's own root. The manual attach below throws
        // if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.layout_reserve_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutReserveFooterBinding bind(View rootView) {
        int id;
        // If button is present and message is absent, id is R.id.message when the block is left,
        // so that name goes into the exception.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            return new LayoutReserveFooterBinding((LinearLayout) rootView, button, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
