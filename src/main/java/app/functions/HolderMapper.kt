package app.functions

import accountmodel.NewUserRequest
import app.coupon.CouponData
import checkout.BasketContainer
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import passengers.ui.PassengerAdapter
import passengers.ui.PassengerItem
import passengers.ui.PassengerViewHolder
import travel.ticketless.app.activities.main.search.SearchQuery
import travel.ticketless.app.activities.main.search.SearchState

/**
 * A passenger row's count button: kind 18 takes one passenger of the row's type off the chosen
 * passengers, kind 20 adds one. The input is the passengers chosen so far; the row's passenger is
 * replaced with its new count in it and in the adapter's rows (which are redrawn, as every row's
 * buttons follow the total), and the new choice is returned.
 * Kind 6 (the gifting checkout; [holder] the form with its quoted basket, [adapter] the view model):
 * the input is the coupon; its code is applied to the basket on the purchase backend for the
 * signed-in user and the form comes back with the basket as priced (a Maybe; without a code, the form
 * as it is). A coupon that cannot be applied is posted to the view model's navigation and its code is
 * cleared, and the Maybe completes empty.
 * Kind 14 (the search screen; [holder] its presenter, [adapter] the search state): the input is a
 * query the user typed, and the state comes back with that query.
 * Kind 22 (the journey planner; [holder] its view model, [adapter] the destination's node inputs):
 * the destination panel's state is drawn from them each time the view model's node source emits.
 * Kind 8 (the create-password screen; [holder] the new account's form, [adapter] the user manager):
 * the input is the account just created; its email and password sign in at the token endpoint and
 * the session is stored, and the stored token comes back (a Single).
 */
class HolderMapper(
    private val holder: Any?,
    private val kind: Int,
    private val adapter: Any?,
) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        if (kind == 22) {
            // The planner's destination panel ([holder] its view model, [adapter] the destination's
            // inputs): each value of the node source redraws the panel's state.
            return (holder as app.journey.nodelist.LanveNoViewModel2).nodeState(adapter as app.journey.nodelist.NodeListData, false)
        }
        if (kind == 14) {
            return (adapter as SearchState).copy(query = t as SearchQuery)
        }
        if (kind == 8) {
            val request = holder as NewUserRequest
            val userManager = adapter as ZenbeVoUserManager
            val userApi = userManager.userApi
            return userManager.prepareSignIn().andThen(
                userApi.observeConfiguration().firstOrError()
                    .flatMap { userApi.signIn(it, request.email, request.password) }
                    .flatMap { userManager.storeSession(it) }
            )
        }
        if (kind == 6) {
            val form = holder as BasketContainer
            val viewModel = adapter as GiftingCheckoutViewModel
            val code = (t as CouponData).code
            val basket = form.basket
            if (code == null || basket == null) return Maybe.just(form)
            val manager = viewModel.basketRepository as ZenbeVoPurchaseManager
            return (manager.accountManager.performWithToken { token ->
                manager.purchaseService.applyCoupon(token.token.value, basket.basketId, CouponRequestModel(code))
            } as Single<BasketModel>)
                .map { form.copy(basket = it) }
                .doOnError(checkout.BasketResultConsumer(viewModel, 1))
                .toMaybe()
                .onErrorComplete()
        }
        val holder = holder as PassengerViewHolder
        val adapter = adapter as PassengerAdapter
        val change = when (kind) {
            18 -> -1
            20 -> 1
            else -> throw IllegalStateException("HolderMapper kind $kind")
        }
        val old = holder.passengerModel
        val new = old.copy(count = (old.count + change).coerceAtLeast(0))
        val index = adapter.items.indexOfFirst { it is PassengerItem && it.model == old }
        if (index != -1) {
            adapter.items[index] = PassengerItem(new)
            adapter.notifyDataSetChanged()
        }
        @Suppress("UNCHECKED_CAST")
        return (t as List<ReservationPassengerModel>).map { if (it == old) new else it }
    }
}
