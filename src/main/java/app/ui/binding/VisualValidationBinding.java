/*
 * Holds an ImageView and a TextView inside a ConstraintLayout root. getRoot returns that root with
 * its concrete type.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding built by ViewBindingDispatcher.kt, which checks the layout's views by id.
 */
public final class VisualValidationBinding implements androidx.viewbinding.ViewBinding {

    public final ImageView image;
    public final TextView body;
    public final ConstraintLayout root;

    /**
     * The root comes last in the arguments, after the image and the body, unlike the root-first
     * order of the sibling bindings.
     */
    public VisualValidationBinding(ImageView image, TextView body, ConstraintLayout root) {
        this.image = image;
        this.body = body;
        this.root = root;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
