package checkout

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import android.net.Uri
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.coupon.CouponData
import app.error.ErrorModel
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.capabilities.config.MultiplePurchaseConfiguration
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.restrictions.detail.JourneyRestrictionDetailModel
import co.zenbevo.android.lib.purchase_api.model.BasketItemModel
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenIconModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcard
import icons.IconProvider
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Optional
import travel.nornerio.app.R
import travel.ticketless.app.activities.purchase.checkout.CheckoutFragment
import travel.ticketless.app.databinding.FragmentCheckoutBinding

/*
 * The checkout as CheckoutEventHandler (the callbacks of a checkout screen with its own view
 * model) sees it: its events, view model and request states, and the names it reads on the
 * build's checkout fragment, adapter, basket and product models.
 */

/** What the user does on the checkout screen. */
sealed class CheckoutEvent {
    /** A link in the terms was tapped. */
    data class OpenUri(val uri: Uri) : CheckoutEvent()

    /** The coupon row asks for the coupon entry dialog. */
    object OpenCouponDialog : CheckoutEvent()

    /** The coupon row's button: add a coupon ([added]) or take the applied one off. */
    data class ApplyCoupon(val added: Boolean) : CheckoutEvent()

    /** The header's description was tapped open or shut. */
    object ToggleDescription : CheckoutEvent()

    /** The travel date row asks for the date picker, [currentDate] preselected. */
    data class UpdateTravelDate(val currentDate: ZonedDateTime?) : CheckoutEvent()

    /** A travel date was chosen in the row itself. */
    data class TravelDateSelected(val date: ZonedDateTime) : CheckoutEvent()

    /** The marketing acknowledgements (their keys) the user has ticked. */
    data class UpdateMarketing(val acknowledgements: List<String>) : CheckoutEvent()
}

/** The checkout form's state: the last validation error (null when none) and the ticked acknowledgements. */
data class CheckoutViewState(
    val validationError: Throwable? = null,
    val acknowledgements: List<String> = emptyList(),
)

/**
 * The checkout screen's view model: the form [state], the chosen [travelDate] (empty for none),
 * whether the header's description is open ([expandedDescription], null before the first toggle)
 * and the checkout requests ([requests]; true forces a new basket).
 */
open class CheckoutViewModelImpl : ViewModel() {
    val state: BehaviorSubject<CheckoutViewState> = BehaviorSubject.createDefault(CheckoutViewState())

    val travelDate: BehaviorSubject<Optional<ZonedDateTime>> = BehaviorSubject.createDefault(Optional.empty())

    val expandedDescription = MutableLiveData<Boolean>()

    val requests: PublishSubject<Boolean> = PublishSubject.create()

    /** Asks for the checkout again; [force] true re-creates the basket. */
    fun request(force: Boolean) = requests.onNext(force)
}

/** An analytics event's parameters taken from the checkout view model; kind 10 adds whether the description is open. */
class CheckoutViewModelCallbacks(val viewModel: CheckoutViewModelImpl, val kind: Int) : Function1<AnalyticsEventBuilder, Unit> {
    override fun invoke(builder: AnalyticsEventBuilder) {
        when (kind) {
            10 -> builder.put("expanded", viewModel.expandedDescription.value ?: true)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}

/** A failed coupon's analytics parameters (its reason), as FailureReasonLogger adds them. */
typealias CouponErrorParams = FailureReasonLogger

/** Logs [name] with the parameters [params] adds. */
fun AnalyticsTracker.log(name: String, params: (AnalyticsEventBuilder) -> Unit) = logEvent(name) { params(this) }

/** The message of an error model. */
val ErrorModel.messageRes: Int get() = bodyRes

/** A travel token provider's icon, loaded by its key. */
fun IconProvider.loadIcon(key: String) = loadDrawable(key)

/** The checkout header's holder, the one row whose description opens and shuts. */
typealias HeaderViewHolder = ProductHeaderViewHolder

/** A row holder that can open and shut: the checkout header's. */
typealias ExpandableViewHolder = ProductHeaderViewHolder

/** Opens or shuts the header's description. */
internal class HeaderExpansion(private val header: travel.nornerio.app.ui.views.ProductHeaderView) {
    fun setExpanded(expanded: Boolean) {
        header.expanded = expanded
    }
}

/** The header's expandable part (its description). */
internal val app.ui.binding.ProductHeaderPairBinding.expandableLayout: HeaderExpansion get() = HeaderExpansion(first)

// The checkout fragment's views under the names the handler uses.
val FragmentCheckoutBinding.variantDetailsRecyclerView get() = checkoutCheckoutItemRecyclerview
val FragmentCheckoutBinding.containerError: View get() = ViewCompat.requireViewById<View>(root, R.id.containerError)
val FragmentCheckoutBinding.productVariantPurchaseBarContainer: View get() = ViewCompat.requireViewById<View>(root, R.id.checkoutPurchaseBar)

/** The checkout fragment's clock. */
val CheckoutFragment.clock: Clock get() = checkoutClock

// The checkout data under the handler's names.
/** The booking reference, when there is one. */
data class CheckoutReference(val value: String?)

val CheckoutData.reference: CheckoutReference get() = CheckoutReference(reservation.reference)
val CheckoutData.coupon: CouponData get() = couponData
val CheckoutData.datePickerState: DatePickerViewState get() = datePickerViewState

/** A coupon still waits on the user (signed in with a verified email) to count. */
val CouponData.pending: Boolean get() = !signedIn

val ProductModel.title: String get() = name
val BasketModel.priceBreakdown: PriceBreakdownModel get() = purchasePrice
val PriceBreakdownModel.items: List<PriceBreakdownItemModel>? get() = breakdown

/** The basket asks for a payment (and so a signed-in account) before it can be bought. */
val BasketModel.requiresAuthentication: Boolean get() = paymentProviderRequired
val BasketItemModel.productVariant: ProductVariantModel get() = variant
val ProductVariantModel.timeZone: ZoneId get() = timezone
val ProductVariantModel.duration: DurationModel? get() = activationExpiryDuration
val CapabilityModel.capabilityId: String get() = key
val CapabilityModel.integration: String? get() = configuration
val MultiplePurchaseConfiguration.maxQuantity: Int get() = maximum

/** A travel token's number: its smartcard's. */
val TravelTokenModel.number: String? get() = smartcard?.smartcardNumber
/** A travel token's name: its nickname, else its description. */
val TravelTokenModel.name: String get() = nickname ?: description
/** A travel token's provider, as its icon shows it. */
val TravelTokenModel.provider: TravelTokenIconModel get() = icon
val TravelTokenSmartcard.number: String get() = smartcardNumber
val TravelTokenSmartcard.engravedNumber: String? get() = smartcardNumber

/** A journey restriction's route, as its detail names it. */
val RestrictionModel.Journey.transportModel: JourneyRestrictionDetailModel get() = detail

/** The route's short label. */
val JourneyRestrictionDetailModel.labelShort: String get() = label
