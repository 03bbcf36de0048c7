/*
 * Holds a ConstraintLayout root and five of its child views in final public fields, so callers
 * reach each view directly instead of looking it up again. The constructor only stores what it is
 * given and does no null check of its own.
 */
package app.ui.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class CouponBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton cancelButton;
    public final TextInputEditText nameEditInput;
    public final TextInputLayout nameEditLayout;
    public final MaterialProgressBar progressIndicator;
    public final TextView toolbarTitleText;

    public CouponBinding(ConstraintLayout root, MaterialButton cancelButton, TextInputEditText nameEditInput, TextInputLayout nameEditLayout, MaterialProgressBar progressIndicator, TextView toolbarTitleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.nameEditInput = nameEditInput;
        this.nameEditLayout = nameEditLayout;
        this.progressIndicator = progressIndicator;
        this.toolbarTitleText = toolbarTitleText;
    }

    /**
     * Returns the same root passed to the constructor. The ConstraintLayout return type lets
     * callers use layout methods without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
