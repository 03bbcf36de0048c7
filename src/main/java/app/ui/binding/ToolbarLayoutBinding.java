/*
 * Holds a constraint layout root and the Material toolbar inside it. getRoot returns the layout,
 * so the toolbar is reached through its public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialToolbar toolbar;

    public ToolbarLayoutBinding(ConstraintLayout root, MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
