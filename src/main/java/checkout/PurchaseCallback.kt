/*
 * Routes each value a reactive stream emits to one of eight handlers, chosen by the integer kind.
 * Each handler casts owner, payload and the value to the types it needs. The handlers update a
 * gifting checkout view model's coupon and product state, send a timer-sourced end event for a
 * trip, drive the gifting and sign-in email screens, post ticket lookup results to barcode live
 * data, and cache a product list. If a kind is paired with the wrong value, owner or payload type,
 * the cast throws ClassCastException. No state is kept beyond the three constructor values.
 */
package checkout

import android.content.Intent
import android.util.Patterns
import android.view.View
import app.ui.binding.GiftingBinding
import binding.SignInBinding
import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.products_api.impl.ProductsManager
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.trips.impl.TripsManager
import app.coupon.CouponData
import event.ClickEvent
import io.reactivex.rxjava3.functions.Consumer
import app.navigation2.TicketDeviceLockWarningScreen
import welvelio.WelveLioSerializer
import products.ProductsLoaded
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util3.ActionGuard
import signin.SignInCoordinator
import app.store.StoreFactory
import app.ticketing.TicketViewModel
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketNotFoundException
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketNotValidException
import travel.nornerio.app.activities.purchase.gifting.GiftingFragment
import travel.nornerio.app.activities.susi.common.signIn.SignInFragment
import trips.serialization.EndEvent
import trips.serialization.StartEvent
import app.trips.events.TripEventSubscriber
import util.hideKeyboard
import util.now
import validity.isCancelled
import validity.isExpired

/**
 * Shared subscriber callback; [kind] selects which handler runs for the emitted value.
 */
class PurchaseCallback(
    val owner: Any?,
    val kind: Int,
    val payload: Any?
) : Consumer<Any> {

    /**
     * Dispatch runs on every emission. Kinds 0 to 6 each pick a fixed handler, and any other kind,
     * including a negative one, falls through to the product-list handler.
     */
    override fun accept(value: Any) {

        when (kind) {
            0 -> {
                onGiftingCheckoutResult(value as BasketModel, payload as String?)
            }
            1 -> {
                onGiftingCheckoutResult(value as Boolean, payload as Intent?)
            }
            2 -> {
                // This cast is non-null, so a null payload throws here, unlike the nullable casts
                // used by the other kinds.
                onGiftingCheckoutResult(value as BasketModel, payload as CouponData)
            }
            3 -> {
                onCancelEvent(value as StartEvent, payload as TripEventSubscriber)
            }
            4 -> {
                onViewCreated(value as String, owner as GiftingBinding, payload as GiftingFragment)
            }
            5 -> {
                onViewCreated(value as ClickEvent, owner as SignInBinding, payload as SignInFragment)
            }
            6 -> {
                onLoadFinished(value as ValueHolder<TicketListModel>, payload as String?)
            }
            else -> {
                onViewCreated(value as ProductListModel, payload as String?)
            }
        }
    }

    /**
     * Re-emits the subject's current coupon with the given code; if the subject holds no value
     * yet, nothing is emitted.
     */
    private fun onGiftingCheckoutResult(basket: BasketModel, code: String?) {
        val viewModel = this.owner as GiftingCheckoutViewModel
        viewModel.couponSubject.value?.run {
            viewModel.couponSubject.onNext(CouponData.withCode(this, code))
        }
    }

    /**
     * Example: with showLock false, the intent goes straight to handleIntent. With showLock true
     * and the guard reporting a warning, DeviceLockWarning is posted and the intent is not
     * handled.
     */
    private fun onGiftingCheckoutResult(showLock: Boolean, intent: Intent?) {
        val viewModel = this.owner as GiftingCheckoutViewModel
        when (showLock) {
            true -> {
                when (ActionGuard.shouldShowLockWarning(viewModel.travelTokenRepository,
                    TicketDeviceLockWarningScreen.instance)) {
                    true -> {
                        viewModel.productLiveData.postValue(DeviceLockWarning)
                    }
                    false -> {
                        viewModel.handleIntent(intent)
                    }
                }
            }
            false -> {
                viewModel.handleIntent(intent)
            }
        }
    }

    /**
     * Emits a coupon built from the payload with a null code, and does so even when the subject
     * holds no current value.
     */
    private fun onGiftingCheckoutResult(basket: BasketModel, coupon: CouponData) {
        val viewModel = this.owner as GiftingCheckoutViewModel
        viewModel.couponSubject.onNext(CouponData.withCode(coupon, null))
    }

    private fun onCancelEvent(start: StartEvent, subscriber: TripEventSubscriber) {
        val args  = mapOf("source" to "Timer")
        // The end event reuses the start event's token and tag, is timestamped from the
        // subscriber's clock, and is marked with Timer as its source.
        val event = EndEvent(null, start.token, start.tag, now(subscriber.clock), args, 1.0)
        val trips = owner as TripsManager
        trips.handleTripEvent(event)
    }

    private fun onViewCreated(email: String, binding: GiftingBinding, gifting: GiftingFragment) {
        // Puts the gifting screen into a busy state: the progress bar is shown, the keyboard is
        // hidden and email processing is flagged.
        binding.giftingProgressBar.visibility = View.VISIBLE
        binding.emailEditText.hideKeyboard()
        gifting.setEmailProcessing(true)
    }

    private fun onViewCreated(click: ClickEvent, binding: SignInBinding, signIn: SignInFragment) {
        val email = binding.emailEditText.text.toString()
        when (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            true -> {
                (signIn.coordinator as SignInCoordinator)
                    .submitEmail(email)
            }
            false -> {
                (signIn.coordinator as SignInCoordinator)
                    .submitEmail(null)
            }
        }
    }

    private fun onLoadFinished(
        state: ValueHolder<TicketListModel>,
        ticketId: String?
    ) {
        val viewModel  = this.owner as TicketViewModel
        val livedata   = viewModel.barcodeLiveData
        // A null result skips the lookup, so the ticket counts as missing and the not-found rule
        // below applies.
        val tickets    = state.get()
        val ticket     = tickets?.findTicket(ticketId)

        ticket?.run {
            // Expiry is judged against the view model's clock. An expired or cancelled ticket is
            // posted as a Failure that still carries the ticket.
            when (isExpired(viewModel.clock) || isCancelled) {
                true -> {
                    livedata.postValue(Failure(this, TicketNotValidException()))
                }
                else -> {
                    livedata.postValue(Success(this))
                }
            }
            // Returning here stops a found ticket from also reaching the not-found report below.
            return
        }

        // While still loading, a missing ticket is not reported yet
        if (state !is LoadingState<*>) {
            livedata.postValue(Failure(null, TicketNotFoundException()))
        }
    }

    /**
     * The cache key embeds the id, so "abc" gives "product_list_model:abc" and a null id gives
     * "product_list_model:null".
     */
    private fun onViewCreated(value: ProductListModel, productsId: String?) {
        val type = StoreType.GLOBAL
        val products = owner as ProductsManager
        (products.storeManager as StoreFactory).getStore(type)
            .put("product_list_model:$productsId", value, WelveLioSerializer)
        // The list is written before ProductsLoaded is emitted, so a subscriber that reads the
        // store on this event finds it.
        products.productEvents.onNext(ProductsLoaded)
    }
}
