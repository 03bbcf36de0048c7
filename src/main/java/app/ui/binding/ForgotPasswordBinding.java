/*
 * Keeps a FrameLayout root with a single text input, its enclosing input layout and a button, each
 * stored once in a final public field.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class ForgotPasswordBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final MaterialButton button;

    /**
     * Assigns each argument to its field as given; a null argument is not rejected here.
     */
    public ForgotPasswordBinding(FrameLayout root, TextInputEditText editText, TextInputLayout inputLayout, MaterialButton button) {
        this.root = root;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.button = button;
    }

    /**
     * Returns the stored root.
     */
    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
