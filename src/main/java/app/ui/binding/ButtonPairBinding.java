/*
 * Holds two Material buttons, with the constructor's button argument stored as first and
 * imageButton as second, and uses first as the root view.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialButton second;

    public final MaterialButton first;

    public ButtonPairBinding(MaterialButton button, MaterialButton imageButton) {
        this.first = button;
        this.second = imageButton;
    }

    @Override
    public final View getRoot() {
        return this.first;
    }
}
