package elements;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a custom view with two bound children (the primary and the secondary view); the int
 * is the kind tag its callers pass.
 */
public final class ElementBinding implements ViewBinding {

    public final View root;
    public final View primary;
    public final View secondary;

    public ElementBinding(View root, View primary, View secondary, int kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
