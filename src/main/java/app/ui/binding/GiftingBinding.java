/*
 * Holds a ConstraintLayout root with continue and cancel buttons, an auto-complete text view, an
 * input layout and a progress bar. All fields are final, so the set of views never changes after
 * construction.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class GiftingBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton continueButton;
    public final MaterialButton cancelButton;
    /**
     * Typed as AutoCompleteTextView rather than a TextInputEditText, so it offers suggestion
     * methods such as setAdapter.
     */
    public final AutoCompleteTextView emailEditText;
    public final TextInputLayout nameEditLayout;
    public final MaterialProgressBar giftingProgressBar;

    public GiftingBinding(ConstraintLayout root, MaterialButton continueButton, MaterialButton cancelButton, AutoCompleteTextView emailEditText, TextInputLayout nameEditLayout, MaterialProgressBar giftingProgressBar) {
        this.root = root;
        this.continueButton = continueButton;
        this.cancelButton = cancelButton;
        this.emailEditText = emailEditText;
        this.nameEditLayout = nameEditLayout;
        this.giftingProgressBar = giftingProgressBar;
    }

    /**
     * Returns the root stored at construction, typed as ConstraintLayout.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
