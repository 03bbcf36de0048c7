/*
 * Holds a ConstraintLayout root and a TextView passed by the caller; getRoot returns the root, and
 * neither view is looked up or checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final TextView text;

    public ImageTextBinding(final ConstraintLayout rootView,
                            final TextView messageTextView) {
        this.root = rootView;
        this.text = messageTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
