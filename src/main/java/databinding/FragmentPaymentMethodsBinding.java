/*
 * Binds the payment_methods layout: a LinearLayout root with the methods list, add button, method
 * logo, header, progress bar and inline error view. inflate hands off to bind, which finds all six
 * views or throws naming the first one missing. The constructor also exposes the list and the
 * button under second names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import travel.nornerio.app.ui.views.InlineErrorView;
import travel.nornerio.app.R;

/** View binding of layout payment_methods, written in the style of the generated bindings: one field a view id. */
public final class FragmentPaymentMethodsBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the given root to LinearLayout, so a root of any other class
     * throws ClassCastException there.
     */
    private final LinearLayout rootView;

    public final RecyclerView paymentMethodsRecycler;

    public final MaterialButton paymentMethodsAddButton;

    public final ImageView paymentMethodLogo;

    public final TextView methodsHeader;

    public final MaterialProgressBar paymentMethodsProgressBar;

    public final InlineErrorView errorView;

    /** The methods list (paymentMethodsRecycler) under the name the screen's observers use. */
    public final RecyclerView paymentMethodsList;

    /** The add-method button (paymentMethodsAddButton) under the name the screen's observers use. */
    public final MaterialButton actionButton;

    /**
     * Takes seven views; the two extra fields are not parameters but are filled from the recycler
     * and the button.
     */
    public FragmentPaymentMethodsBinding(LinearLayout rootView, RecyclerView paymentMethodsRecycler, MaterialButton paymentMethodsAddButton, ImageView paymentMethodLogo, TextView methodsHeader, MaterialProgressBar paymentMethodsProgressBar, InlineErrorView errorView) {
        this.rootView = rootView;
        this.paymentMethodsRecycler = paymentMethodsRecycler;
        this.paymentMethodsAddButton = paymentMethodsAddButton;
        this.paymentMethodLogo = paymentMethodLogo;
        this.methodsHeader = methodsHeader;
        this.paymentMethodsProgressBar = paymentMethodsProgressBar;
        this.errorView = errorView;
        // Both names hold the same references, not copies, so adapters or listeners set through
        // either one reach the same view.
        this.paymentMethodsList = paymentMethodsRecycler;
        this.actionButton = paymentMethodsAddButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and without attaching.
     */
    public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentMethodsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params. The root is added to it afterwards when
        // attachToParent is set, which needs a non-null parent.
        View root = inflater.inflate(R.layout.payment_methods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentMethodsBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the first missing view and skips the
        // later lookups. For example, without the logo, the recycler and button are found and the
        // error names paymentMethodLogo's resource.
        missingId: {
            id = R.id.paymentMethodsRecycler;
            RecyclerView paymentMethodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsRecycler == null) {
                break missingId;
            }
            id = R.id.paymentMethodsAddButton;
            MaterialButton paymentMethodsAddButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsAddButton == null) {
                break missingId;
            }
            id = R.id.paymentMethodLogo;
            ImageView paymentMethodLogo = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLogo == null) {
                break missingId;
            }
            id = R.id.methodsHeader;
            TextView methodsHeader = ViewBindings.findChildViewById(rootView, id);
            if (methodsHeader == null) {
                break missingId;
            }
            id = R.id.paymentMethodsProgressBar;
            // The result is cast to the variable's type, so a view of another class under this id
            // throws ClassCastException instead of breaking out.
            MaterialProgressBar paymentMethodsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodsProgressBar == null) {
                break missingId;
            }
            id = R.id.errorView;
            InlineErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // Only the six found views are passed; the aliases come from the constructor.
            return new FragmentPaymentMethodsBinding((LinearLayout) rootView, paymentMethodsRecycler, paymentMethodsAddButton, paymentMethodLogo, methodsHeader, paymentMethodsProgressBar, errorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
