/*
 * Binds a node button's image and text. The node_button layout is inflated straight into a parent,
 * and that parent becomes the binding's root. bind finds both views by id under that root and
 * throws naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import travel.nornerio.app.R;

/** View binding of layout node_button, written in the style of the generated bindings: one field a view id. */
public final class NodeButtonBinding implements ViewBinding {

    private final View rootView;

    public final ShapeableImageView image;

    public final TextView text;

    /** The same image view, under the name the journey results' node buttons read. */
    public final ShapeableImageView icon;

    /**
     * icon is set from the same argument as image, so both fields always hold one view.
     */
    public NodeButtonBinding(View rootView, ShapeableImageView image, TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.icon = image;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout's views to parent, so bind is handed parent
     * itself. getRoot then returns the caller's view group, not a new view.
     */
    public static NodeButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.node_button, parent);
        return bind(parent);
    }

    public static NodeButtonBinding bind(View rootView) {
        int id;
        missingId: {
            // If the image is missing, id stays R.id.image and the text is never looked up.
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            return new NodeButtonBinding((View) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
