package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The total row of the variant list (VariantDetailViewHolder3 looks its views up). */
public final class VariantTotalBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView taxMessage;

    public final TextView totalValue;

    public VariantTotalBinding(ConstraintLayout rootView, ImageView icon, TextView taxMessage, TextView totalValue) {
        this.rootView = rootView;
        this.icon = icon;
        this.taxMessage = taxMessage;
        this.totalValue = totalValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The tax line and the total, as the total row names them. */
    public TextView getVariantTaxMessage() {
        return taxMessage;
    }

    public TextView getVariantTotalValue() {
        return totalValue;
    }
}
