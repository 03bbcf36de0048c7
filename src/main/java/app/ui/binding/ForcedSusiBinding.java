/*
 * Holds a FrameLayout root, an image view and a toolbar in final public fields, set once by the
 * constructor and never reassigned.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class ForcedSusiBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final ImageView imageView;
    public final MaterialToolbar toolbar;

    /**
     * Stores the three references unchanged and checks none for null.
     */
    public ForcedSusiBinding(FrameLayout root, ImageView imageView, MaterialToolbar toolbar) {
        this.root = root;
        this.imageView = imageView;
        this.toolbar = toolbar;
    }

    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
