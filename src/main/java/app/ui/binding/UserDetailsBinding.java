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
 * Binding of the user details screen: first name, last name and tax id fields with their layouts,
 * the close and save buttons, the progress bar and the toolbar. Built by LambdaDispatcher's kind 9,
 * which checks the layout's views by id; the edit and delete-account buttons are looked up from the
 * root here.
 */
public final class UserDetailsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final MaterialButton closeButton;
    public final MaterialButton saveButton;
    public final TextInputEditText firstNameEditText;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText lastNameEditText;
    public final TextInputLayout lastNameLayout;
    public final TextInputEditText taxIdEditText;
    public final TextInputLayout taxIdLayout;
    public final ImageView logoBorder;
    public final MaterialProgressBar userDetailsProgressBar;
    public final MaterialToolbar toolbar;
    /** Enters edit mode; enabled once the user info has loaded and while not editing. */
    public final MaterialButton editButton;
    /** Starts the delete-account flow; disabled while editing. */
    public final MaterialButton deleteAccountButton;

    public UserDetailsBinding(ConstraintLayout root, MaterialButton closeButton, MaterialButton saveButton, TextInputEditText firstNameEditText, TextInputLayout firstNameLayout, TextInputEditText lastNameEditText, TextInputLayout lastNameLayout, TextInputEditText taxIdEditText, TextInputLayout taxIdLayout, ImageView logoBorder, MaterialProgressBar userDetailsProgressBar, MaterialToolbar toolbar) {
        this.root = root;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.firstNameEditText = firstNameEditText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameEditText = lastNameEditText;
        this.lastNameLayout = lastNameLayout;
        this.taxIdEditText = taxIdEditText;
        this.taxIdLayout = taxIdLayout;
        this.logoBorder = logoBorder;
        this.userDetailsProgressBar = userDetailsProgressBar;
        this.toolbar = toolbar;
        this.editButton = root.findViewById(travel.nornerio.app.R.id.edit_button);
        this.deleteAccountButton = root.findViewById(travel.nornerio.app.R.id.delete_account_button);
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
