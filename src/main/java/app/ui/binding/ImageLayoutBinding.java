/*
 * Holds a ConstraintLayout root and an ImageView passed by the caller; getRoot returns the root,
 * and no lookup or null check happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ImageView image;

    public ImageLayoutBinding(final ConstraintLayout rootView,
                              final ImageView imageView) {
        this.root = rootView;
        this.image = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
