/*
 * A function whose behaviour is picked by kind, working against an AccountViewModel. Kind 0 takes
 * a pair of purchase results and user info, decides whether the user is already ad-free, and posts
 * the loading and remove-ads flags to the view model. Kind 1 keeps the user info as the view
 * model's navigator only while it is valid. Any other kind builds a ViewState from an optional
 * pair of sign-in and remove-ads flags plus remote config settings.
 */
package app.account2

import app.account.model.UserInfo
import app.config4.RemoteConfigSettings
import app.dispatch3.DispatchAction
import app.resource.ValueHolder
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.iap.model.IAPPurchase
import co.zenbevo.android.lib.iap.model.IAPPurchaseState
import java.time.Month
import kotlin.jvm.functions.Function1

class ViewStateMapper(
	val viewModel: AccountViewModel,
	val kind: Int,
) : Function1<Any?, Any> {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> {
			val (products, userInfo) = p1 as Pair<*, *>

			// Any element here aborts with an exception.
			for (item in viewModel.resourceProvider.items) {
				java.util.Objects.requireNonNull(item)
				throw NullPointerException()
			}
			// A holder with no value yields a null list, which counts as having no ad-free
			// purchase.
			val purchases = (products as ValueHolder<*>).getOrNull() as Collection<*>?
			val hasAdFreePurchase = purchases != null && (purchases as Iterable<IAPPurchase>).any { product ->
				product.productId == (viewModel.settings as RemoteConfigSettings).removeAdsProductId
						&& product.state == IAPPurchaseState.Purchased
			}
			// The user is ad-free either by a purchased remove-ads product or by the account's
			// noAdverts flag.
			val hasAdFree = hasAdFreePurchase || (userInfo as UserInfo).noAdverts
			viewModel.isLoading.postValue(false)
			// Remove Ads is offered only when config allows it and the user is not already
			// ad-free.
			viewModel.showRemoveAds.postValue((viewModel.settings as RemoteConfigSettings).canRemoveAds && !hasAdFree)
			Unit
		}

		1 -> {
			val userInfo = p1 as UserInfo
			viewModel.navigator = if (userInfo.isValid()) userInfo else null
			Unit
		}

		else -> {
			// A null pair or a null element falls back to false. For example, (true, null) gives a
			// signed-in state with Remove Ads hidden.
			val (loginState, showRemoveAds) = (p1 as Pair<*, *>?)?.let { (it.first as Boolean?) to (it.second as Boolean?) } ?: (false to false)
			viewModel.preferences.smartcardsConfig()
			// The Christmas logo needs the config flag and a current month of December, read
			// through the view model's clock.
			ViewState(
				signedIn = loginState ?: false,
				smartcardsEnabled = false,
				showRemoveAds = showRemoveAds ?: false,
				showJourneyHistory = (viewModel.settings as RemoteConfigSettings).showJourneyHistory,
				showExternalCards = (viewModel.settings as RemoteConfigSettings).showExternalCards,
				showBranding = (viewModel.settings as RemoteConfigSettings).accountUrbanHubBrandingEnabled,
				xmasEnabled = (viewModel.settings as RemoteConfigSettings).xmasEnabled && DateTimeUtils.now(viewModel.clock).month == Month.DECEMBER,
				getUserInfo = DispatchAction(6, viewModel)
			)
		}
	}
}
