/*
 * Holds two Material buttons for one layout and reports the first one, the constructor's
 * uriPositiveButton argument, as the binding's root view.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class ActionButtonsBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialButton first;
    public final MaterialButton second;

    public ActionButtonsBinding(MaterialButton uriPositiveButton, MaterialButton uriNegativeButton) {
        this.first = uriPositiveButton;
        this.second = uriNegativeButton;
    }

    @Override
    public final View getRoot() {
        return this.first;
    }
}
