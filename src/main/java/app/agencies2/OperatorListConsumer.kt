/*
 * Handles operator list screen events by mode: showing progress, reloading agencies, or reacting
 * to a clicked entry. It reads the fragment's binding, view models, config and navigation
 * arguments directly; only the click mode uses the event value.
 */
package app.agencies2

import android.view.View
import app.product.navigation.ProductListViewModel
import app.util3.MessageDisplay
import io.reactivex.rxjava3.functions.Consumer
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment

// Mode 0 shows the progress bar, mode 1 reloads the agencies, any other mode handles a list click
class OperatorListConsumer(
    private val fragment: OperatorListFragment,
    private val mode: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                // Hides the error view while the progress bar is shown.
                val binding = fragment.binding
                binding.operatorsErrorView.visibility = View.GONE
                binding.operatorsProgressBar.visibility = View.VISIBLE
            }
            1 -> {
                (fragment.operatorListViewModel as OperatorListViewModel).observeAgencies()
            }
            else -> {
                // Any other entry type does nothing; a value that isn't an OperatorListBase fails
                // the cast.
                when (val action = t as OperatorListBase) {
                    DefaultNotificationAction -> {
                        MessageDisplay.openUrl(
                            fragment.openUrlService,
                            fragment.config.operatorNudgeUrl,
                            fragment.context
                        )
                    }
                    is OperatorItem -> {
                        (fragment.secondaryViewModel as ProductListViewModel).setAgency(action.model)

                        // Navigates with the agency id and the coupon code and smartcard id this
                        // screen was opened with.
                        fragment.coordinator.showProductList(
                            action.model.id,
                            fragment.navArgs.couponCode,
                            fragment.navArgs.smartcardId
                        )
                    }
                }
            }
        }
    }
}
