/*
 * Fragment with no behaviour of its own; its constructor only hands a fixed resource id to its
 * base.
 */
package travel.nornerio.app.activities.purchase.checkout.purchaseBar;

import travel.nornerio.app.activities.BaseNornerioFragment;

public final class PurchaseBarSelectStartDateFragment extends BaseNornerioFragment {
    public PurchaseBarSelectStartDateFragment() {
        super(2131558529);
    }
}
