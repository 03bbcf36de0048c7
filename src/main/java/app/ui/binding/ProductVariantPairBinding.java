package app.ui.binding;

import android.view.View;

import travel.nornerio.app.ui.views.ProductVariantView;

/** The variant row's binding: the row is the product variant view itself. */
public final class ProductVariantPairBinding implements androidx.viewbinding.ViewBinding {

    public final ProductVariantView primary;
    public final ProductVariantView secondary;
    public final int kind;

    public ProductVariantPairBinding(ProductVariantView primary, ProductVariantView secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The root is always the primary view. The secondary is reached only through its field.
     */
    @Override
    public final View getRoot() {
        return this.primary;
    }
}
