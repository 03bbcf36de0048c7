/*
 * Holds a ConstraintLayout root and a MaterialButton passed in by the caller; getRoot returns the
 * root, and nothing here looks views up or checks them for null.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final MaterialButton button;

    public ButtonLayoutBinding(final ConstraintLayout rootView,
                               final MaterialButton buttonView) {
        this.root = rootView;
        this.button = buttonView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
