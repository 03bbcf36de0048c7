package mapping

import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.functions.Function
import wallet.BuyAgainItem

/**
 * Kind 19 (WalletRefresher): the products state mapped to the suggested ticket's quick-buy item,
 * kept in the ticket state's own state (loading, loaded, failed): the product and variant the
 * [ticket] was bought as, or null when the product list no longer offers them.
 */
class IndexedFunction(
    private val ticket: TicketModel,
    private val kind: Int,
    private val ticketState: ValueHolder<*>
) : Function<Any, ValueHolder<*>> {

    override fun apply(productsState: Any): ValueHolder<*> {
        check(kind == 19) { "IndexedFunction kind $kind" }
        val products = ((productsState as ValueHolder<*>).get() as ProductListModel?)?.products.orEmpty()
        val item = products.firstOrNull { it.productId == ticket.productId }?.let { product ->
            product.variants.firstOrNull { it.productVariantId == ticket.productVariantId }
                ?.let { BuyAgainItem(product, it) }
        }
        return ResourceStateUtil.withValue(ticketState, item)
    }
}
