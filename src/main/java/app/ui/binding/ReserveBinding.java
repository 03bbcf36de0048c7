/*
 * Holds a reserve screen's fragment container, title text and toolbar under a LinearLayout root,
 * each fixed once in the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding built by DispatchLambda.kt, which checks the layout's views by id.
 */
public final class ReserveBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;
    /**
     * A FragmentContainerView, which hosts fragments that a fragment manager adds into it.
     */
    public final FragmentContainerView container;
    public final TextView title;
    public final MaterialToolbar toolbar;

    public ReserveBinding(LinearLayout root, FragmentContainerView container, TextView title, MaterialToolbar toolbar) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the LinearLayout root typed, with no cast needed.
     */
    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
