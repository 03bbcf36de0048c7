/*
 * Bundles a FrameLayout root with three text inputs, each paired with its enclosing input layout,
 * and one button. All are stored once in final fields, so callers read them without further
 * lookups.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class CreateAccountBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final TextInputEditText firstEditText;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText secondEditText;
    public final TextInputLayout secondInputLayout;
    public final TextInputEditText thirdEditText;
    public final TextInputLayout thirdInputLayout;
    public final MaterialButton button;

    /**
     * Stores each argument unchanged and checks none of them for null, so the caller must pass
     * views that exist.
     */
    public CreateAccountBinding(FrameLayout root, TextInputEditText firstEditText, TextInputLayout firstInputLayout, TextInputEditText secondEditText, TextInputLayout secondInputLayout, TextInputEditText thirdEditText, TextInputLayout thirdInputLayout, MaterialButton button) {
        this.root = root;
        this.firstEditText = firstEditText;
        this.firstInputLayout = firstInputLayout;
        this.secondEditText = secondEditText;
        this.secondInputLayout = secondInputLayout;
        this.thirdEditText = thirdEditText;
        this.thirdInputLayout = thirdInputLayout;
        this.button = button;
    }

    /**
     * Returns the FrameLayout given at construction, typed narrowly so no cast is needed.
     */
    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
