/*
 * Keeps a payment-definitions layout's list, progress indicator and inline error view, along with
 * the ConstraintLayout root, as final typed fields.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class PaymentDefinitionsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final RecyclerView definitionsList;
    public final MaterialProgressBar progressIndicator;
    public final InlineErrorView error;

    /**
     * Stores arguments positionally with no checks; callers pass list, progress indicator, then
     * error view.
     */
    public PaymentDefinitionsBinding(ConstraintLayout root, RecyclerView definitionsList, MaterialProgressBar progressIndicator, InlineErrorView error) {
        this.root = root;
        this.definitionsList = definitionsList;
        this.progressIndicator = progressIndicator;
        this.error = error;
    }

    /**
     * Returns the root already typed as ConstraintLayout.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
