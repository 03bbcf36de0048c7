/*
 * Binds a payment-methods layout: an inline error view, a menu image, an add button, the payment
 * list and a progress indicator under one ConstraintLayout root. All six references are final and
 * set only by the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;

/**
 * View binding built by LambdaDispatch.kt, which checks the layout's views by id.
 */
public final class PaymentMethodsBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout root;
    public final InlineErrorView error;
    public final ImageView menuDisplay;
    public final MaterialButton paymentsContainedAdd;
    public final RecyclerView paymentsList;
    public final MaterialProgressBar progressIndicator;

    /**
     * Each argument is kept exactly as passed, with no null check, in the same order as the
     * fields.
     */
    public PaymentMethodsBinding(ConstraintLayout root, InlineErrorView error, ImageView menuDisplay, MaterialButton paymentsContainedAdd, RecyclerView paymentsList, MaterialProgressBar progressIndicator) {
        this.root = root;
        this.error = error;
        this.menuDisplay = menuDisplay;
        this.paymentsContainedAdd = paymentsContainedAdd;
        this.paymentsList = paymentsList;
        this.progressIndicator = progressIndicator;
    }

    /**
     * The narrowed return type hands callers the ConstraintLayout without a cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return root;
    }
}
