/*
 * Bundles four unrelated one-argument functions in one class, selected by kind, each casting
 * owner, extra and the argument to the types its branch needs, so a mismatched kind fails with
 * ClassCastException. Kinds 0 and 1 take a UserToken and start a purchase call with its access
 * token. Kind 2 reports whether any arrival item carries a predicted occupancy level. Any other
 * kind hands the given UserInfo to an agency fragment's link handler.
 */
package purchase

import app.account.model.UserInfo
import app.account.model.UserToken
import app.arrivals.panel.ArrivalItem
import app.arrivals.panel.GroupedArrivalItem
import app.arrivals.panel.ScheduledDeparture
import app.arrivals.panel.SingleDeparture
import app.config4.RemoteConfigSettings

import androidx.lifecycle.LiveData

import agency.info.AgencyInfoHandler

import co.zenbevo.android.lib.purchase_api.impl.PurchaseManager
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel

import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment
import app.util2.SettingsComposables2

internal class CompositeLambda(private val owner: Any, private val kind: Int, private val extra: Any) : Function1<Any, Any> {
    override fun invoke(p1: Any) = when (kind) {
        // Kind 0 calls fetchBasket with the access token and the String in extra.
        0 -> {
            (owner as PurchaseService).purchaseRepository.fetchBasket((p1 as UserToken).token.accessToken, extra as String)
        }
        1 -> {
            (owner as PurchaseManager).purchaseService.submitCheckout((p1 as UserToken).token.accessToken, extra as CheckoutRequestModel).ignoreElement()
        }
        2 -> {
            (owner as RemoteConfigSettings).run {
                // With the flag off the result is false without looking at items; otherwise it is
                // true once any grouped, single or scheduled item has a level, e.g. one such item
                // among three gives true.
                if (this.occupancyRtiEnabled) {
                    (extra as List<ArrivalItem> ).any {
                        when (it) {
                            is GroupedArrivalItem -> it.predictedOccupancyLevel != null
                            is SingleDeparture -> it.predictedOccupancyLevel != null
                            is ScheduledDeparture -> it.predictedOccupancyLevel != null
                            else -> false
                        }
                    }
                } else {
                    false
                }
            }
        }
        else -> {
            (owner as LiveData<*>).run {
                // Removing observers for the fragment's view lifecycle first stops later LiveData
                // changes from reaching those observers before the link request is made.
                removeObservers((extra as AgencyInfoFragment).viewLifecycleOwner)
                extra.userInfoHandler.onLinkRequested(p1 as UserInfo, AgencyInfoHandler(extra, 4))
            }
        }
    }
}
