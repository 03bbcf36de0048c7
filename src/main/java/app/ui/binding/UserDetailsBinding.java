package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding of the user details screen: first name, last name and tax id fields with their holders,
 * the close and confirm buttons, the progress bar and the toolbar. Built by LambdaDispatcher's kind
 * 9, which checks the layout's views by id.
 */
public final class UserDetailsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton confirmButton;
    public final TextInputEditText editName;
    public final TextInputLayout editNameHolder;
    public final TextInputEditText editSecondaryName;
    public final TextInputLayout editSecondaryNameHolder;
    public final TextInputEditText editTaxId;
    public final TextInputLayout editTaxIdHolder;
    public final ImageView logoBorder;
    public final MaterialProgressBar smallProgressBar;
    public final MaterialToolbar toolbar;

    public UserDetailsBinding(ConstraintLayout root, MaterialButton closeButton, MaterialButton confirmButton, TextInputEditText editName, TextInputLayout editNameHolder, TextInputEditText editSecondaryName, TextInputLayout editSecondaryNameHolder, TextInputEditText editTaxId, TextInputLayout editTaxIdHolder, ImageView logoBorder, MaterialProgressBar smallProgressBar, MaterialToolbar toolbar) {
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.editName = editName;
        this.editNameHolder = editNameHolder;
        this.editSecondaryName = editSecondaryName;
        this.editSecondaryNameHolder = editSecondaryNameHolder;
        this.editTaxId = editTaxId;
        this.editTaxIdHolder = editTaxIdHolder;
        this.logoBorder = logoBorder;
        this.smallProgressBar = smallProgressBar;
        this.toolbar = toolbar;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
