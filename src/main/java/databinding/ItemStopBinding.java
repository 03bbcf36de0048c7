/*
 * Binds the stop row layout's four child views to fields in the constructor rather than in bind,
 * as the other bindings here do. inflate passes its root through bind to that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import travel.nornerio.app.R;

/** View binding of layout item_stop, written in the style of the generated bindings: one field a view id. */
public final class ItemStopBinding implements ViewBinding {

    private final LinearLayout rootView;

    /** A calling point's row: its background, the route line, the stop's circle and its name. */
    public final View wrapper;
    public final View line;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView stopNameView;

    /**
     * No id is checked, so a lookup that finds nothing leaves its field null rather than failing.
     */
    public ItemStopBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.wrapper = ViewBindings.findChildViewById(rootView, R.id.item_stop_wrapper);
        this.line = ViewBindings.findChildViewById(rootView, R.id.item_stop_line);
        this.imageView = ViewBindings.findChildViewById(rootView, R.id.item_stop_circle);
        this.stopNameView = ViewBindings.findChildViewById(rootView, R.id.item_stop_name);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemStopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it after inflating.
     */
    public static ItemStopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root itself is checked for null, and the cast throws ClassCastException when the
     * root is not a LinearLayout.
     */
    public static ItemStopBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemStopBinding((LinearLayout) rootView);
    }
}
