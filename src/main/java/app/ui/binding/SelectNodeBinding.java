/*
 * Holds the views of a node selection screen: a ConstraintLayout root with a button, fragment
 * container, text input and its layout, inline error view, result list, progress bar and toolbar.
 * The constructor copies each argument into a final field with no null check, so a binding built
 * with a null view keeps that null for its whole life.
 */
package app.ui.binding;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by LambdaDispatcher.kt, which checks the layout's views by id.
 */
public final class SelectNodeBinding implements androidx.viewbinding.ViewBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final MaterialButton materialButton;
    public final FragmentContainerView container;
    public final TextInputEditText textInputEditText;
    public final InlineErrorView errorView;
    public final TextInputLayout textInputLayout;
    /**
     * recyclerView, progressBar and errorView are separate references. Nothing in this class
     * changes their visibility, so which one shows at a time is decided by the holder of the
     * binding.
     */
    public final RecyclerView recyclerView;
    public final MaterialProgressBar progressBar;
    public final MaterialToolbar toolbar;

    public SelectNodeBinding(androidx.constraintlayout.widget.ConstraintLayout root, MaterialButton materialButton, FragmentContainerView container, TextInputEditText textInputEditText, InlineErrorView errorView, TextInputLayout textInputLayout, RecyclerView recyclerView, MaterialProgressBar progressBar, MaterialToolbar toolbar) {
        this.root = root;
        this.materialButton = materialButton;
        this.container = container;
        this.textInputEditText = textInputEditText;
        this.errorView = errorView;
        this.textInputLayout = textInputLayout;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    /**
     * Narrows getRoot to the ConstraintLayout type so callers can use constraint methods without a
     * cast.
     */
    @Override
    public final androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
