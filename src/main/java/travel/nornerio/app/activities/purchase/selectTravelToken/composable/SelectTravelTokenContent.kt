/*
 * Picks what the token-selection screen draws from the current ViewState and turns a tapped token
 * into the next purchase navigation step. The view is drawn by invoking the object inside a
 * BoxScope. It reads tokenListState.value, so the screen recomposes when the state changes. A tap
 * casts the selection listener to PostPurchaseActivityHolder, reads extras from the launching
 * intent, and navigates the purchase nav graph.
 */
package travel.nornerio.app.activities.purchase.selectTravelToken.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.findNavController
import app.navigation.PostPurchaseActivityHolder
import androidx.compose.foundation.layout.BoxScope
import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.ScheduleViewModel
import app.ticketing.state.ShowOperatorList
import app.ticketing.state.ShowProductList
import app.ticketing.state.TravelTokenListContract
import app.ticketing.state.TravelTokenViewModelBase
import app.ticketing.state.ViewState
import travel.nornerio.app.R
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.nornerio.app.activities.pelmetor.composable.EmptyStateView
import travel.nornerio.app.activities.pelmetor.composable.ErrorView
import travel.nornerio.app.activities.pelmetor.composable.PelmeTorContentView

class SelectTravelTokenContent(
    private val retryHandler: TravelTokenListContract,
    tokenListViewModel: TravelTokenViewModelBase,
    private val tokenSelectionListener: ScheduleCoordinator,
    private val tokenListState: State<ViewState>
) {
    /**
     * Kept under the ScheduleViewModel type only to supply refreshTokenList as the error view's
     * retry action.
     */
    private val tokenListRefresher: ScheduleViewModel = tokenListViewModel

    @Suppress("UnusedReceiverParameter")
    @Composable
    operator fun BoxScope.invoke() {
        with(tokenListState.value) {
            // Branch order matters: an error shows only when there are no items. With items
            // loaded, the list is shown even if error is set. No items while busy matches no
            // branch, so nothing is drawn.
            when {
                error != null && items.isEmpty() -> ErrorView(
                    mapper = retryHandler,
                    error = error,
                    onRetry = tokenListRefresher::refreshTokenList
                )
                items.isEmpty() && !busy -> EmptyStateView()
                // Only TravelToken entries reach the list; other item types are filtered out.
                items.isNotEmpty() -> PelmeTorContentView(
                    pelmeTor = items.filterIsInstance<TravelToken>(),
                    isEditable = false,
                    onTokenClick = { token ->
                        val host = tokenSelectionListener as PostPurchaseActivityHolder
                        val navController = host.activity.findNavController(R.id.purchase_nav_host)
                        // Navigate only while this screen is still the current destination
                        if (navController.currentDestination?.id == R.id.selectTravelTokenFragment) {
                            // The token is read as a Smartcard so its smartcardId can be passed to
                            // the next destination.
                            val travelToken = token as TravelToken.Smartcard
                            // Both extras come from the intent that launched the host activity and
                            // may be null.
                            val agencyId = host.activity.intent.getStringExtra("AGENCY_ID")
                            val couponId = host.activity.intent.getStringExtra("COUPON_CODE")
                            // With no AGENCY_ID, the user goes to the operator list. With
                            // AGENCY_ID "a1", ShowProductList("a1", couponId, smartcardId) goes
                            // straight to that agency's products. In both cases a null couponId is
                            // passed on unchanged.
                            val action = if (agencyId == null)
                                ShowOperatorList(couponId, travelToken.smartcardId)
                            else
                                ShowProductList(agencyId, couponId, travelToken.smartcardId)
                            // Runs only when the destination check above passes, so a second tap
                            // after leaving this screen does nothing.
                            navController.navigate(action)
                        }
                    }
                )
            }
        }
    }
}
