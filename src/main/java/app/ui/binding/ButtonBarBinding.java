/*
 * Keeps two Material buttons plus a kind tag, and the first button, passed in as the negative
 * argument, is what both getRoot and getButton return.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialButton first;
    public final MaterialButton second;
    public final int kind;

    public ButtonBarBinding(MaterialButton negative, MaterialButton positive, int kind) {
        this.kind = kind;
        this.first = negative;
        this.second = positive;
    }

    /** The first button, which the federated sign-in button view uses as its button. */
    public final MaterialButton getButton() {
        return first;
    }

    @Override
    public final View getRoot() {
        // The kind value does not change the result, because case 0 and every other value fall
        // through to the first button.
        switch (this.kind) {
            case 0:
            default:
                return this.first;
        }
    }
}
