/*
 * Handles the post-purchase screen's callbacks as one Function1, whose branch is fixed by the kind
 * given at construction. The notifications and OK branches log an analytics event, then open
 * settings or close the host activity. The checkout-data branch unwraps a ValueHolder, stores the
 * smartcard id and fills the title, activation, reservation, smartcard, notification, validation
 * and button views from the variant and product. It also tags the action button, and the action
 * branch reads that tag to choose between opening the reserve screen and flagging a smartcard
 * sync. A tap on the action button therefore does something only after the data branch has set a
 * matching tag.
 */
package app.postpurchase

import android.view.View
import app.colors.ColorStateListUtils
import app.formatting.DateTimeUtils
import app.util2.linkifyDefault
import app.navigation.ActivityNavigator
import app.navigation.PostPurchaseActivityHolder
import app.products.ProductFlags
import app.util3.ValidationUtils
import app.resource.ValueHolder
import app.support.describe
import app.support.describeValidityRange
import app.support.describeValidityWindow
import checkout.CheckoutData
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import travel.nornerio.app.activities.purchase.postPurchase.PostPurchaseFragment
import travel.nornerio.app.activities.reserve.ReserveActivity
import travel.nornerio.app.activities.settings.SettingsActivity

/**
 * Callbacks of the post-purchase screen. [kind] selects the notifications button (0),
 * the OK button (1), the action button (2) or the checkout data update (any other value).
 */
class PostPurchaseClickHandler(
    val fragment: PostPurchaseFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Branches 0 to 2 cast fragment.coordinator to PostPurchaseActivityHolder, so a coordinator of
     * another type throws ClassCastException there.
     */
    override fun invoke(value: Any?): Unit {
        return when (kind) {
            0 -> {
                logEvent(fragment.getAnalytics(), "post_checkout_notifications_tapped")
                // This branch does not finish the post-purchase activity, so settings opens on top
                // of it.
                ActivityNavigator.startActivity(
                    (fragment.coordinator as PostPurchaseActivityHolder).activity,
                    SettingsActivity::class,
                    ActivityTransition.SlideUp,
                    ActivityTransition.SlideDown
                )
                Unit
            }

            1 -> {
                // finish() returns Unit, so it also serves as this branch's result.
                logEvent(fragment.getAnalytics(), "post_checkout_ok_tapped")
                (fragment.coordinator as PostPurchaseActivityHolder).activity.finish()
            }

            2 -> {
                // The action button's tag tells which action it currently offers
                val tag = fragment.getBinding().buttonAction.tag
                val host = fragment.coordinator
                // The tag is compared by equality with the two markers set in the data branch. A
                // tag that is still null, or holds any other value, falls through and nothing
                // happens.
                if (tag == ReserveAction) {
                    logEvent(fragment.getAnalytics(), "post_checkout_reserve_now")
                    val activity = (host as PostPurchaseActivityHolder).activity
                    ActivityNavigator.startActivity(
                        activity,
                        ReserveActivity::class,
                        ActivityTransition.SlideUp,
                        ActivityTransition.SlideDown
                    )
                    // The host activity is finished right after the reserve screen is started, so
                    // this screen is not left in the back stack.
                    activity.finish()
                } else if (tag == SmartcardSyncAction) {
                    val holder = host as PostPurchaseActivityHolder
                    // The flag is written to the holder's preferences before the activity closes.
                    // apply() updates the in-memory preferences at once and writes to disk later.
                    holder.preferences.edit().putBoolean("SHOW_SMARTCARD_SYNC", true).apply()
                    holder.activity.finish()
                }
                Unit
            }

            else -> {
                // value must be a ValueHolder, or the cast throws. A holder that contains null
                // leaves every view unchanged.
                val holder = value as ValueHolder<*>
                val checkoutData = holder.get() as CheckoutData?
                if (checkoutData != null) {
                    val smartcard = checkoutData.travelToken
                    val id = smartcard?.id
                    // When there is no travel token, id is null and is passed as null under
                    // SHOW_SMARTCARD_ID.
                    fragment.preferences.edit()
                        .putString("SHOW_SMARTCARD_ID", id).apply()

                    val binding = fragment.getBinding()
                    val reference = checkoutData.reservation.reference
                    binding.titleText.text =
                        reference?.let { fragment.getString(2132017450, it) }
                            ?: fragment.getString(2132017451)

                    val product = checkoutData.variant
                    // The container is visible only for a manual-activation variant that has no
                    // reservation reference yet.
                    binding.activationContainer.visibility =
                        if (product.activationType == ActivationType.ManualActivation && reference == null) View.VISIBLE else View.GONE

                    // The text is filled for every manual-activation variant, even when the
                    // container above stays hidden because a reference exists.
                    if (product.activationType == ActivationType.ManualActivation) {
                        val activationText = fragment.getBinding().activationText
                        val context = fragment.requireContext()
                        // The fragment's clock is moved into the variant's zone, so the duration
                        // is described against that product's local time.
                        val dateTime = DateTimeUtils.now(fragment.clock).withZoneSameInstant(product.zoneId)
                        val validityDescription =
                            product.describeValidityRange(context)
                        val offerText =
                            product.duration?.let { duration ->
                                duration.describe(context, dateTime)
                            }

                        // Only the offer text gives that text alone. Both texts give the range, a
                        // blank line, then the offer. Neither gives null.
                        val details = if (validityDescription == null && offerText == null) {
                            null
                        } else {
                            val sb = StringBuilder()
                            if (validityDescription != null) {
                                sb.append(validityDescription)
                            }
                            if (validityDescription != null && offerText != null) {
                                sb.append("\n\n")
                            }
                            if (offerText != null) {
                                sb.append(offerText)
                            }
                            sb.toString()
                        }

                        // The details follow a fixed intro string and a blank line, and the whole
                        // is linkified. With no details, only the intro string is set, without
                        // links.
                        activationText.text = if (details != null) {
                            val result = StringBuilder()
                                .append(fragment.context?.getString(2132017440))
                                .append("\n\n")
                                .append(details)
                                .toString()
                            result.linkifyDefault(fragment.requireContext(), 2131100501)
                        } else {
                            fragment.context?.getString(2132017440)
                        }
                    }

                    // This uses the same reservationRequired-and-no-reference test that picks the
                    // reserve action below.
                    binding.reservationGroup.visibility =
                        if (ProductFlags.isEnabled(product, "reservationRequired") && reference == null) View.VISIBLE else View.GONE

                    val product2 = checkoutData.product
                    // Visibility follows the product's validation type, while most other checks
                    // use the variant.
                    binding.smartcardGroup.visibility = when (product2.validationType) {
                        ValidationType.Smartcard -> View.VISIBLE
                        else -> View.GONE
                    }

                    // The view shows only once a reference exists and the variant notifies on
                    // check-in or on check-out.
                    binding.notificationsView.visibility =
                        if (reference != null &&
                            (ProductFlags.isEnabled(product, "notifyOnCheckIn") ||
                                ProductFlags.isEnabled(product, "notifyOnCheckOut"))
                        ) View.VISIBLE else View.GONE

                    binding.statusIcon.setImageResource(
                        when (reference != null) {
                            true -> 2131231069
                            false -> 2131231172
                        }
                    )

                    val validationType = product2.validationType
                    // With a reference, the text is a string formatted with it. Without one, it is
                    // the validation-type description, plus the validity window after a blank
                    // line, linkified, when a window exists.
                    binding.validationText.text =
                        reference?.let { fragment.getString(2132017452, it) } ?: run {
                            val validFor =
                                product.describeValidityWindow(fragment.requireContext())
                            if (validFor != null) {
                                val text2 = ValidationUtils.description(validationType, fragment.requireContext()) +
                                    "\n\n" + validFor
                                text2.linkifyDefault(fragment.requireContext(), 2131100501)
                            } else {
                                ValidationUtils.description(validationType, fragment.requireContext())
                            }
                        }

                    binding.productName.text = product2.name
                    binding.variantName.text = product.name

                    val buttonDone = binding.buttonDone
                    val buttonAction = binding.buttonAction
                    // Smartcard validation is checked first, so a smartcard product that also
                    // requires a reservation gets the sync action. The tag set here is what branch
                    // 2 reads on tap.
                    if (validationType == ValidationType.Smartcard) {
                        buttonAction.visibility = View.VISIBLE
                        buttonAction.setText(2132017809)
                        buttonAction.tag = SmartcardSyncAction
                        buttonDone.setText(2132017446)
                        buttonDone.backgroundTintList =
                            ColorStateListUtils.fromResource(2131099679, buttonDone.context)
                    } else if (ProductFlags.isEnabled(product, "reservationRequired") && reference == null) {
                        buttonAction.visibility = View.VISIBLE
                        buttonAction.setText(2132017437)
                        buttonAction.tag = ReserveAction
                        buttonDone.setText(2132017446)
                        buttonDone.backgroundTintList =
                            ColorStateListUtils.fromResource(2131099679, buttonDone.context)
                    } else {
                        // With no action offered, the done button gets a different text and tint
                        // resource from the two cases above.
                        buttonAction.visibility = View.GONE
                        buttonDone.setText(2132017530)
                        buttonDone.backgroundTintList =
                            ColorStateListUtils.fromResource(2131099678, buttonDone.context)
                    }
                }
                Unit
            }
        }
    }
}
