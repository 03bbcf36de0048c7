/*
 * Holds two product header views and a kind tag. getRoot narrows its return type to
 * ProductHeaderView and returns first, while getSelector returns second.
 */
package app.ui.binding;

import android.view.View;

import travel.nornerio.app.ui.views.ProductHeaderView;

public final class ProductHeaderPairBinding implements androidx.viewbinding.ViewBinding {

    public final ProductHeaderView second;
    public final ProductHeaderView first;
    public final int kind;

    public ProductHeaderPairBinding(ProductHeaderView first, ProductHeaderView second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The header whose checked state is its expanded description. */
    public ProductHeaderView getSelector() {
        return second;
    }

    @Override
    public final ProductHeaderView getRoot() {
        // The kind does not change the result, since case 0 and the default both give the first
        // header.
        switch (this.kind) {
            case 0:
            default:
                return this.first;
        }
    }
}
