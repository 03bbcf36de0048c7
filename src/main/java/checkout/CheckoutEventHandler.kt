/*
 * Dispatches the checkout screen's callbacks through one Function1 class, where the integer fixed
 * at construction picks the branch that handles the incoming value and the type it is cast to. The
 * branches cover screen events, marketing acknowledgement updates, retry, picked dates, coupon
 * removal results, checkout request results, intent launches, description expansion and coupon add
 * failures. The request result branch rebuilds the adapter's list of VariantDetail rows from
 * CheckoutData and copies basket, reference and coupon code onto the fragment. Changes flow back
 * through the view model's travelDate, state and expandedDescription. The date picker opened by
 * the event branch registers a new instance with index 3, so the picked value returns through this
 * same class.
 */
package checkout

import android.content.Intent
import android.util.Base64
import android.view.View

import androidx.navigation.Navigation
import androidx.transition.TransitionManager

import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.json_utx.UTJson
import co.zenbevo.android.lib.models_common.capabilities.config.MultiplePurchaseConfiguration
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.validation.ValidationType

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

import common.currentZonedDateTime
import common.mapError
import common.optionalOf
import common.toSpannable

import formatting.formatCardNumber
import formatting.getDescription
import formatting.getValidityDescription

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime

import kotlinx.serialization.decodeFromString

import navigation.PurchaseNavigator
import preferences.FeaturePreferencesProvider
import result.RequestResult

import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.checkout.CheckoutAdapter
import travel.nornerio.app.activities.purchase.checkout.VariantDetail
import travel.nornerio.app.activities.purchase.checkout.CheckoutFragment

import app.util3.MessageDisplay
import ui.requiresReference
import ui.showCouponRemoved

/**
 * Callbacks of [CheckoutFragment]; [caseIndex] selects which one runs.
 */
class CheckoutEventHandler(val fragment: CheckoutFragment, val caseIndex: Int) :
    Function1<Any?, Unit> {
    /**
     * Each branch casts v to the type it expects, so passing a value of another type for a given
     * index throws ClassCastException. Any index other than 0 through 7 falls through to the
     * coupon add failure branch at the end.
     */
    override fun invoke(v: Any?) {
        when (caseIndex) {
            // Event
            0 -> with(fragment) {
                // Only the event kinds listed below are handled; every other CheckoutEvent reaches
                // the else branch and is ignored.
                when (val event = v as CheckoutEvent) {
                    is CheckoutEvent.OpenUri -> {
                        // The tap is logged first; the URI is then handed to MessageDisplay
                        // together with the fragment's urlOpener and context.
                        AnalyticsModules.logEvent(analytics, "checkout_terms_tapped")
                        MessageDisplay.openUri(urlOpener, event.uri, context)
                    }

                    is CheckoutEvent.OpenCouponDialog -> {
                        // The navigator must be a PurchaseNavigator, otherwise this cast throws.
                        // When the current destination id does not match, takeIf yields null and
                        // the navigate call is skipped, so a tap made while another destination is
                        // on top does nothing.
                        val purchaseActivity = (navigator as PurchaseNavigator).activity
                        // only navigate while the checkout destination is shown
                        Navigation.findNavController(purchaseActivity, 2131362755)
                            .takeIf { it.currentDestination?.id == 2131362066 }
                            ?.navigate(2131363042, null)
                    }

                    is CheckoutEvent.ApplyCoupon -> {
                        // When added is true, a destination is opened through the same destination
                        // check as the coupon dialog. When it is false, nothing is removed here;
                        // the user is asked for confirmation first.
                        if (event.added) {
                            AnalyticsModules.logEvent(analytics, "checkout_coupon_redeem_tapped")
                            val purchaseActivity = (navigator as PurchaseNavigator).activity
                            Navigation.findNavController(purchaseActivity, 2131362755)
                                .takeIf { it.currentDestination?.id == 2131362066 }
                                ?.navigate(2131363038, null)
                        } else {
                            AnalyticsModules.logEvent(analytics, "checkout_coupon_remove_tapped")
                            // The dialog is keyed "dialog:coupon_remove_confirm" and offers
                            // Button1 and Cancel responses. The response is delivered through the
                            // dialog manager, not through this branch.
                            dialogManager()
                                .show(
                                    DialogKind.Error(
                                        "dialog:coupon_remove_confirm",
                                        getString(R.string.checkout_discount_coupon_remove_failed_title),
                                        DialogAction(
                                            DialogResponse.Button1,
                                            getString(R.string.checkout_discount_coupon_remove_failed_button)
                                        ),
                                        DialogAction(
                                            DialogResponse.Cancel,
                                            getString(R.string.dialog_action_cancel)
                                        )
                                    )
                                )
                        }
                    }

                    // The view model must be a CheckoutViewModelImpl. The log call and the new
                    // value both go through that view model.
                    CheckoutEvent.ToggleDescription -> (viewModel as CheckoutViewModelImpl).run {
                        analytics.log("checkout_description_tapped", CheckoutViewModelCallbacks(this, 10))
                        // A missing value counts as true, so the first tap posts false. Worked
                        // values: null gives false, true gives false, and false gives true. The
                        // result is posted rather than set directly.
                        val expanded = !(expandedDescription.value ?: true)
                        expandedDescription.postValue(expanded)
                    }

                    is CheckoutEvent.UpdateTravelDate -> {
                        // selectable range: today until the configured number of days ahead
                        val minDate = currentZonedDateTime(clock)
                            .with(LocalTime.MIN)
                            .withZoneSameLocal(ZoneOffset.UTC)
                            .toInstant().toEpochMilli()
                        // The clock is read a second time here as the base for the upper bound.
                        // Its zone supplies the local calendar day that both bounds start from.
                        val today = currentZonedDateTime(clock)
                        // The settings provider must be a FeaturePreferencesProvider. preDateRange
                        // is a day count: with 30, the last selectable day is today plus 30, taken
                        // at LocalTime.MAX and then truncated to whole milliseconds by
                        // toEpochMilli.
                        val preferences = (settingsProvider as FeaturePreferencesProvider).get()
                        val maxDate = today
                            .plusDays(preferences.preDateRange.toLong())
                            .with(LocalTime.MAX)
                            .withZoneSameLocal(ZoneOffset.UTC)
                            .toInstant().toEpochMilli()
                        // Both bounds are applied twice. setStart and setEnd limit the months the
                        // calendar shows. The validators limit which days can be picked:
                        // PointForward allows days from minDate onward, PointBackward allows days
                        // up to maxDate, and allOf requires both checks to pass.
                        MaterialDatePicker.Builder.datePicker()
                            .setCalendarConstraints(
                                CalendarConstraints.Builder()
                                    .setStart(minDate)
                                    .setEnd(maxDate)
                                    .setValidator(
                                        listOf<CalendarConstraints.DateValidator>(
                                            DateValidatorPointForward.from(minDate),
                                            DateValidatorPointBackward.before(maxDate)
                                        ).run(CompositeDateValidator::allOf)
                                    ).build()
                            ).apply {
                                // The current travel date is converted the same way as the bounds,
                                // keeping its local wall time but reading it as UTC, which matches
                                // the UTC millis MaterialDatePicker works with. A null date leaves
                                // nothing preselected.
                                event.currentDate?.let {
                                    setSelection(it.withZoneSameLocal(ZoneOffset.UTC).toInstant().toEpochMilli())
                                }
                            }
                            .build()
                            .apply {
                                // The positive button listener receives the selection as a Long.
                                // Handler index 3 turns it back into a zoned date.
                                addOnPositiveButtonClickListener(CheckoutEventHandler(this@with, 3))
                            }
                            .show(childFragmentManager, null)
                    }

                    is CheckoutEvent.TravelDateSelected -> {
                        // The date from the event is pushed as-is, wrapped in optionalOf. Unlike
                        // branch 3, it is not normalised to the start of the day.
                        val checkoutViewModel = viewModel as CheckoutViewModelImpl
                        checkoutViewModel.travelDate.onNext(optionalOf(event.date))
                    }

                    else -> Unit
                }
            }

            // TermsEvent
            1 -> {
                // Any event other than UpdateMarketing is ignored by this branch.
                val event = v as CheckoutEvent
                if (event is CheckoutEvent.UpdateMarketing) {
                    // When the state stream has no value yet, the acknowledgement update is
                    // dropped. Otherwise the copy also clears validationError, so an earlier
                    // validation error disappears once the acknowledgements change.
                    val state = (fragment.viewModel as CheckoutViewModelImpl).state
                    val current = state.value
                    if (current != null) {
                        state.onNext(
                            current.copy(validationError = null, acknowledgements = event.acknowledgements)
                        )
                    }
                }
            }

            // Retry
            2 -> {
                // v must be Unit. The retry tap is logged and a new request is then started on the
                // view model.
                v as Unit
                AnalyticsModules.logEvent(fragment.analytics, "checkout_retry_tapped")
                (fragment.viewModel as CheckoutViewModelImpl).request(false)
            }

            // Date picked, as UTC epoch millis
            3 -> {
                // v must be a Long of epoch millis in the picker's UTC form.
                v as Long
                val checkoutViewModel = fragment.viewModel as CheckoutViewModelImpl
                // The millis are read in UTC to recover the picked calendar day at 00:00.
                // withZoneSameLocal then keeps that day and time but moves them into the clock's
                // zone. Example: day D 00:00Z becomes D 00:00+02:00 for a +02:00 clock, which is
                // an instant two hours earlier.
                val date = ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(v),
                    ZoneOffset.UTC
                ).with(LocalTime.MIN).withZoneSameLocal(fragment.clock.zone)
                checkoutViewModel.travelDate.onNext(optionalOf(date))
            }

            // Coupon removal result
            4 -> {
                // Pending results are ignored. Success shows the coupon removed notice.
                when (val result = v as RequestResult<*>) {
                    is RequestResult.Pending -> Unit
                    is RequestResult.Success -> showCouponRemoved(fragment.dialogManager())
                    is RequestResult.Error -> {
                        // The error is first mapped to a message resource by errorMapper, and that
                        // message is shown with a Button1 action and a Cancel action.
                        fragment.dialogManager().show(
                            DialogKind.Error(
                                "dialog:remove_coupon_error",
                                fragment.getString(fragment.errorMapper.mapError(result.error).messageRes),
                                DialogAction(
                                    DialogResponse.Button1,
                                    fragment.getString(R.string.checkout_failed_title)
                                ),
                                DialogAction(
                                    DialogResponse.Cancel,
                                    fragment.getString(R.string.dialog_action_cancel)
                                )
                            )
                        )
                    }
                }
            }

            // Checkout request result
            5 -> {
                // The three result states switch three views. Pending hides the error container
                // and the list but keeps the purchase bar visible. Success shows the list and the
                // bar. Error shows only the error container.
                when (val result = v as RequestResult<*>) {
                    is RequestResult.Pending -> {
                        fragment.setLoading(true)
                        fragment.binding.run {
                            containerError.visibility = View.GONE
                            variantDetailsRecyclerView.visibility = View.GONE
                            productVariantPurchaseBarContainer.visibility = View.VISIBLE
                        }
                    }

                    is RequestResult.Success -> {
                        fragment.setLoading(false)
                        fragment.binding.run {
                            containerError.visibility = View.GONE
                            variantDetailsRecyclerView.visibility = View.VISIBLE
                            productVariantPurchaseBarContainer.visibility = View.VISIBLE
                        }

                        // result.data must be a CheckoutData. Its parts are captured once here and
                        // used to build the rows below.
                        val data = result.data as CheckoutData
                        val basketModel = data.basket
                        val reference = data.reference.value
                        val couponState = data.coupon
                        val couponCode = couponState.code
                        val adapter = fragment.adapter as CheckoutAdapter
                        val product = data.product
                        val datePickerState = data.datePickerState
                        val basketItems = basketModel.items

                        // The adapter's own list is cleared and refilled in place, and the whole
                        // list is redrawn by notifyDataSetChanged afterwards. The order of the add
                        // calls below is the order the rows appear on screen.
                        val detailItems = adapter.items
                        detailItems.clear()
                        with(detailItems) {
                            val variantDescription = basketItems.firstOrNull()?.productVariant?.description
                            val subtitle = basketItems.firstOrNull()?.productVariant?.name
                            val productDescription = product.description
                            // When both texts exist they are joined by a blank line. When only one
                            // exists, that one is used. When neither exists, the header
                            // description is null.
                            val description = if (productDescription != null && variantDescription != null) {
                                productDescription + "\n\n" + variantDescription
                            } else {
                                productDescription ?: variantDescription
                            }
                            add(VariantDetail.Header(product.title, subtitle, description))
                            add(VariantDetail.Divider(2, 2))

                            // This line uses first() rather than firstOrNull(), so it needs a
                            // non-empty basket and throws NoSuchElementException otherwise. Only
                            // the first item's restrictions are read.
                            val restrictions = basketItems.first().productVariant.restrictions

                            // expiration is only shown when there is no validity restriction
                            restrictions
                                .filterIsInstance<RestrictionModel.Expiration>()
                                .takeIf { it.isNotEmpty() }
                                ?.takeIf {
                                    // An Expiration row is added only when at least one Expiration
                                    // exists and no Validity exists. For example, restrictions of
                                    // Expiration plus Validity produce only the Validity row
                                    // below.
                                    restrictions
                                        .filterIsInstance<RestrictionModel.Validity>()
                                        .isEmpty()
                                }
                                ?.let { add(VariantDetail.Deal(it)) }

                            // indicate validity
                            restrictions
                                .filterIsInstance<RestrictionModel.Validity>()
                                .takeIf { it.isNotEmpty() }
                                ?.let { add(VariantDetail.Deal(it)) }

                            // indicate routes, otherwise zones
                            val routeNames = restrictions
                                .filterIsInstance<RestrictionModel.Journey>()
                                .map { it.transportModel.labelShort }
                            // When Journey restrictions exist, two Key rows are added: the first
                            // route's labelShort with the short format and the last route's with
                            // the long format. A single journey shows the same label twice. Zone
                            // rows are used only when there are no journeys.
                            if (routeNames.isNotEmpty()) {
                                add(
                                    VariantDetail.Key(
                                        R.string.local_validation_header_route_name_short_fmt,
                                        routeNames.first()
                                    )
                                )
                                add(
                                    VariantDetail.Key(
                                        R.string.local_validation_header_route_name_long_fmt,
                                        routeNames.last()
                                    )
                                )
                            } else {
                                restrictions
                                    .filterIsInstance<RestrictionModel.Zone>()
                                    .takeIf { it.isNotEmpty() }
                                    ?.let { add(VariantDetail.Deal(it)) }
                            }

                            // single item price
                            basketItems.firstOrNull()?.productVariant?.price
                                ?.let { add(VariantDetail.DealDiscount(it)) }

                            // basket pricing
                            basketModel.priceBreakdown.items
                                ?.filter { it.type in CheckoutAdapter.displayed_category_types }
                                ?.forEach { add(VariantDetail.PriceBreakdownItem(it)) }

                            // multiple purchase configuration is stored as Base64 encoded JSON
                            basketItems.firstOrNull()?.productVariant?.let { variant ->
                                val configuration = variant.capabilities
                                    .firstOrNull { it.capabilityId == "multiplePurchase" }
                                    ?.integration
                                    ?.let { Base64.decode(it, Base64.DEFAULT) }
                                    ?.let { UTJson.decodeFromString<MultiplePurchaseConfiguration?>(String(it)) }
                                if (configuration != null) {
                                    // The quantity falls back to 1 when the first basket item is
                                    // missing. The upper limit for the quantity comes from the
                                    // decoded configuration.
                                    val quantity = basketItems.firstOrNull()?.quantity ?: 1
                                    add(VariantDetail.MultiplePurchase(quantity, configuration.maxQuantity))
                                }
                            }

                            // The price row and the divider after it are always added, whatever
                            // the basket contains.
                            add(VariantDetail.Price(basketModel.priceBreakdown))
                            add(VariantDetail.Divider(0, 6))

                            // The date picker row is added only for products validated by
                            // Smartcard. It shows the datePickerState carried by the checkout
                            // data.
                            if (product.validationType == ValidationType.Smartcard) {
                                add(VariantDetail.DatePicker(datePickerState))
                                add(VariantDetail.Divider(0, 6))
                            }

                            val travelToken = data.travelToken
                            if (travelToken != null) {
                                val smartcard = travelToken.smartcard
                                // The displayed name falls back in order: the token number, then
                                // the smartcard number, then the token name. The card number line
                                // is the formatted engraved number, or an empty string when there
                                // is none.
                                val name = travelToken.number ?: smartcard?.number ?: travelToken.name
                                val cardNumber = smartcard?.engravedNumber.let {
                                    if (it != null) formatCardNumber(it) else ""
                                }
                                val iconKey = travelToken.provider.iconKey
                                // An icon is loaded only when the token's provider has an iconKey;
                                // otherwise the row is shown without an icon.
                                val icon = if (iconKey != null) adapter.iconLoader.loadIcon(iconKey) else null
                                add(VariantDetail.ImageTitleGrey(name, cardNumber, icon))
                                add(VariantDetail.Divider(0, 6))
                            }

                            val featurePreferences = (adapter.settingsProvider as FeaturePreferencesProvider).get()
                            // The coupon row needs coupons to be enabled. It also needs either a
                            // basket that requires authentication or a coupon code already
                            // present. The row is passed the code and the pending flag.
                            if (featurePreferences.couponsEnabled &&
                                (basketModel.requiresAuthentication || couponCode != null)
                            ) {
                                add(VariantDetail.Coupon(couponCode, couponState.pending))
                                add(VariantDetail.Divider(0, 6))
                            }

                            val referenceItem = basketItems.firstOrNull()
                            // The reference row depends on requiresReference for the first basket
                            // item's variant. It shows the reference value taken from the checkout
                            // data.
                            if (referenceItem != null && requiresReference(referenceItem.productVariant)) {
                                add(VariantDetail.Reference(reference))
                                add(VariantDetail.Divider(0, 6))
                            }

                            // validity and duration texts, evaluated in the variant's time zone
                            basketItems.firstOrNull()?.productVariant?.let { variant ->
                                val clock = adapter.clock
                                val now = currentZonedDateTime(clock)
                                // The variant's own timeZone is used when set, falling back to the
                                // clock's zone. zonedNow is the same instant seen in that zone and
                                // is passed to the duration description.
                                val zone = basketItems.firstOrNull()?.productVariant?.timeZone ?: clock.zone
                                val zonedNow = now.withZoneSameInstant(zone)
                                val context = adapter.context
                                val validityText = variant.getValidityDescription(context)
                                val durationText = variant.duration?.getDescription(context, zonedNow)
                                // When both texts exist they are joined by a blank line; a single
                                // text stands alone. When neither exists, the description row and
                                // its divider are skipped.
                                val text = if (validityText == null && durationText == null) {
                                    null
                                } else {
                                    buildString {
                                        if (validityText != null) {
                                            append(validityText)
                                        }
                                        if (validityText != null && durationText != null) {
                                            append("\n\n")
                                        }
                                        if (durationText != null) {
                                            append(durationText)
                                        }
                                    }
                                }
                                if (text != null) {
                                    add(VariantDetail.Description(toSpannable(text, context, 2131100501)))
                                    add(VariantDetail.Divider(0, 6))
                                }
                            }

                            // The footer flag is true exactly when the basket does not require
                            // authentication. The footer message is read from the feature
                            // preferences.
                            add(
                                VariantDetail.Footer(
                                    !basketModel.requiresAuthentication,
                                    (adapter.settingsProvider as FeaturePreferencesProvider).get().footerMessage()
                                )
                            )
                        }
                        adapter.notifyDataSetChanged()

                        // The fragment keeps the basket, reference value and coupon code from the
                        // data just shown. These are the same values the rows above were built
                        // from.
                        fragment.apply {
                            currentBasket = data.basket
                            currentReference = data.reference.value
                            currentCouponCode = data.coupon.code
                        }
                    }

                    is RequestResult.Error -> {
                        // On error the loading indicator is turned off, and only the error
                        // container stays visible.
                        fragment.setLoading(false)
                        fragment.binding.run {
                            containerError.visibility = View.VISIBLE
                            variantDetailsRecyclerView.visibility = View.GONE
                            productVariantPurchaseBarContainer.visibility = View.GONE
                        }
                    }
                }
            }

            // v must be an Intent, and it is passed unchanged to the fragment's intentLauncher.
            6 -> fragment.intentLauncher.launch(v as Intent)

            // Description expanded state
            7 -> {
                // The value is stored and acted on only when it differs from the adapter's current
                // flag, so repeating the same value does nothing.
                val expanded = v as Boolean?
                val adapter = fragment.adapter as CheckoutAdapter
                if (expanded != adapter.descriptionExpanded) {
                    // The flag is stored on the adapter so the header row reads it when it is
                    // bound. When no holder is bound at position 0, only this stored flag changes.
                    adapter.descriptionExpanded = expanded

                    val holder = fragment.binding.variantDetailsRecyclerView
                        .findViewHolderForAdapterPosition(0) as? ExpandableViewHolder
                    if (holder != null) {
                        // The delayed transition must start before setExpanded, so that the layout
                        // change it causes is animated with expandTransition.
                        TransitionManager.beginDelayedTransition(fragment.binding.root, fragment.expandTransition)
                        (holder as HeaderViewHolder).binding.expandableLayout.setExpanded(expanded!!)
                    }
                }
            }

            // Coupon add failure
            else -> {
                // v must be a Throwable. It is mapped to a message resource, and a single-button
                // dialog is shown under the key "dialog:apply_coupon_error".
                val error = v as Throwable
                val message = fragment.errorMapper.mapError(error)
                fragment.dialogManager().show(
                    DialogKind.Error(
                        "dialog:apply_coupon_error",
                        fragment.getString(message.messageRes),
                        DialogAction(
                            DialogResponse.Button1,
                            fragment.getString(R.string.checkout_discount_coupon_add_failed_button)
                        )
                    )
                )

                // The failure is logged only after the dialog has been shown, with
                // CouponErrorParams built from the same error.
                fragment.analytics.log("checkout_coupon_add_failure", CouponErrorParams(error, 0))
            }
        }
    }
}
