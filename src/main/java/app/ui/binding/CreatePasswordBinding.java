/*
 * Keeps a FrameLayout root with two text inputs and their layouts, a hint text, a button, a check
 * box and a further text view. All are held in final public fields that the constructor sets once.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding built by BindingDispatcher.kt, which checks the layout's views by id.
 */
public final class CreatePasswordBinding implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordLayout;
    public final TextInputEditText confirmPasswordEditText;
    public final TextInputLayout confirmPasswordLayout;
    public final TextView passwordHint;
    public final MaterialButton button;
    public final CheckBox checkBox;
    public final TextView secondTextView;

    /**
     * Parameters follow the field order. Several share a type, so swapping two TextView or
     * TextInputEditText arguments still compiles but stores the wrong view in each field.
     */
    public CreatePasswordBinding(FrameLayout root, TextInputEditText passwordEditText, TextInputLayout passwordLayout, TextInputEditText confirmPasswordEditText, TextInputLayout confirmPasswordLayout, TextView passwordHint, MaterialButton button, CheckBox checkBox, TextView secondTextView) {
        this.root = root;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.passwordHint = passwordHint;
        this.button = button;
        this.checkBox = checkBox;
        this.secondTextView = secondTextView;
    }

    /**
     * Returns the root stored at construction, never a child view.
     */
    @Override
    public final FrameLayout getRoot() {
        return root;
    }
}
