package purchase

import app.account.model.AccountSource2
import components.ComponentHolder

/**
 * Checks out baskets on the purchase backend ([purchaseRepository]) for the signed-in account,
 * within the network timeout of [config].
 */
class PurchaseService(
    val purchaseRepository: PurchaseRepository,
    val accountManager: AccountSource2,
    val config: ComponentHolder,
)
