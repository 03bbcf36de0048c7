/*
 * A single RxJava consumer that handles operator-list events in one of three modes, chosen by
 * `kind` at construction. Mode 0 only reacts to `DayComparator` by hiding the error view and
 * showing the progress bar. Mode 1 refreshes the fragment or opens the app settings. Any other
 * mode handles `OperatorListBase` events: a refresh shows a message built from the analytics
 * client and the configured operator nudge URL. An operator item is passed to the fragment's click
 * listener and then opens the operator purchase.
 */
package app.operatorlist

import app.agencies2.OperatorItem
import app.agencies2.OperatorListBase
import app.agencies.OperatorListRefresh
import app.navigation.PostPurchaseActivityHolder
import app.config4.AppClientConfig
import app.util3.IntentUtils
import app.util3.MessageDisplay

import android.view.View

import io.reactivex.rxjava3.functions.Consumer

import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import travel.nornerio.app.activities.purchase.operatorList.common.OperatorListContentFragment

class OperatorListEventHandler(
	private val fragment: OperatorListContentFragment,
	private val kind: Int
) : Consumer<Any> {

	/**
	 * Each mode casts the incoming event to the type it expects, so an event of the wrong type for
	 * this `kind` throws `ClassCastException`.
	 */
	override fun accept(it: Any) {
		when (kind) {
			0 -> {
				when (it as OperatorListEvent) {
					is DayComparator -> {
						fragment.binding.apply {
							errorView.visibility = View.GONE
							progressBar.visibility = View.VISIBLE
						}
					}
					else -> {}
				}
			}
			1 -> {
				when (it as OperatorListEvent) {
					DayComparator -> fragment.refresh()
					OpenAppSettings -> fragment.context?.let(IntentUtils::openAppSettings)
				}
			}
			else -> {
				when (val event = it as OperatorListBase) {
					OperatorListRefresh -> fragment.apply {
						val analyticsClient = analytics

						// This requires the fragment's `scheduler` to be an `AppClientConfig`;
						// otherwise the cast throws.
						val settings = (scheduler as AppClientConfig).config
						MessageDisplay.show(analyticsClient, settings.operatorNudgeUrl, fragment.context)
					}

					is OperatorItem -> {
						// The click listener runs before the purchase screen opens.
						val listener = fragment.itemClickListener
						val agency = event.model
						listener(agency)
						val agencyId = agency.id

						//Get coupon code from parent
						val couponCode = (fragment.parentFragment as? OperatorListHost ?: fragment.activity as? OperatorListHost)
							?.let { (it as? OperatorListFragment)?.navArgs?.couponCode }

						// The parent fragment is tried as host before the activity. Coupon and
						// smartcard ids are non-null only when that host is an
						// `OperatorListFragment`; otherwise null is passed on.
						val smartcardId = (fragment.parentFragment as? OperatorListHost ?: fragment.activity as? OperatorListHost)
							?.let { (it as? OperatorListFragment)?.navArgs?.smartcardId }

						(fragment.dataSource as PostPurchaseActivityHolder).openOperatorPurchase(
							agencyId,
							couponCode,
							smartcardId
						)

					}
					else -> {}
				}
			}
		}.let {}
	}

}
