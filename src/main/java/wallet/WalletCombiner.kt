/*
 * Gathers four RxJava callbacks in one class, with the companion instances choosing the mode
 * through kind. Test compares product lists, and the one-argument apply unwraps an optional list.
 * The two-argument apply either picks the wallet screen state for kind 2 or hides a value under
 * tampering for any other kind. Test and the one-argument apply ignore kind.
 */
package wallet

import app.account.model.UserInfo
import app.agency.FunctionPredicate
import codec.TamperDetected
import codec.TamperSuspected
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.security.model.TamperStateModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import app.main.TamperStateLogger
import resource.ResourceState

class WalletCombiner(private val kind: Int) :
    BiPredicate<ResourceState<*>, ResourceState<*>>,
    Function<Optional<List<*>>, List<*>>,
    BiFunction<Any, Any, Any> {

    /**
     * Returns true when both states hold equal product lists, so distinctUntilChanged drops
     * repeats. Two states that both lack a list also count as equal.
     */
    override fun test(oldState: ResourceState<*>, newState: ResourceState<*>): Boolean {
        val products = (oldState.get() as ProductListModel?)?.products
        return products == (newState.get() as ProductListModel?)?.products
    }

    override fun apply(optional: Optional<List<*>>): List<*> {
        val list: List<*>? = optional.orElse(null)
        return list ?: emptyList<Any>()
    }

    override fun apply(first: Any, second: Any): Any {
        return when (kind) {
            // An invalid user gives BaseViewModel. A valid user without a tamper flag gives
            // TicketAccount if the email is unverified, else Renderer. A detected or suspected
            // tamper state gives NavigationItemCompanion.
            2 -> {
                val userInfo = first as UserInfo
                val tamperState = second as TamperStateModel
                if (!userInfo.isValid()) {
                    BaseViewModel
                } else {
                    val state = tamperState.state
                    if (state != TamperDetected && state != TamperSuspected) {
                        if (!userInfo.emailVerified) TicketAccount else Renderer
                    } else {
                        NavigationItemCompanion
                    }
                }
            }
            else -> {
                val tamper = first as TamperStateModel
                @Suppress("UNCHECKED_CAST")
                val inboxCount = second as Optional<Any>
                // Empties the optional when tampering is detected or suspected; otherwise it
                // passes through unchanged.
                inboxCount.filter(FunctionPredicate { _: Any -> tamper.state != TamperDetected && tamper.state != TamperSuspected })
            }
        }
    }

    companion object {
        @JvmField
        val PRODUCTS_COMPARATOR = WalletCombiner(0)

        @JvmField
        val OPTIONAL_TO_LIST = WalletCombiner(1)

        @JvmField
        val ACCESS_RESOLVER = WalletCombiner(2)

        @JvmField
        val TAMPER_FILTER = WalletCombiner(3)
    }
}
