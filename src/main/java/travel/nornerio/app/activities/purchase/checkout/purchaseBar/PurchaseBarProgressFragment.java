/*
 * Fragment with no behaviour of its own; it only hands a fixed resource id to its base.
 */
package travel.nornerio.app.activities.purchase.checkout.purchaseBar;

import travel.nornerio.app.activities.BaseNornerioFragment;

public final class PurchaseBarProgressFragment extends BaseNornerioFragment {
    public PurchaseBarProgressFragment() {
        super(2131558528);
    }
}
