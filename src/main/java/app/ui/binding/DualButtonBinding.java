/*
 * Holds two Material buttons, with positiveButtonWrapper stored as first and negativeButtonWrapper
 * as second, and reports the first as its root view.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements androidx.viewbinding.ViewBinding {

    public final MaterialButton first;
    public final MaterialButton second;

    public DualButtonBinding(MaterialButton positiveButtonWrapper, MaterialButton negativeButtonWrapper) {
        this.first = positiveButtonWrapper;
        this.second = negativeButtonWrapper;
    }

    @Override
    public final View getRoot() {
        return this.first;
    }
}
