/*
 * Binds a bottom panel layout made of a LinearLayout root, an inner LinearLayout, a fragment
 * container and an image view.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class BottomPanelBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    public final FragmentContainerView containerView;
    /**
     * rootLayout is a separate field from root, and getRoot returns root, never rootLayout.
     */
    public final LinearLayout rootLayout;
    public final ImageView imageView;

    public BottomPanelBinding(LinearLayout root, FragmentContainerView containerView, LinearLayout rootLayout, ImageView imageView) {
        this.root = root;
        this.containerView = containerView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
