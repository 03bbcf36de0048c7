package travel.ticketless.app.activities.main.search

import agency.AgencyListItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ads.MainViewModelHolder
import app.config4.RemoteConfigSettings
import app.navigation2.ScreenRegistry
import app.util3.showViewInfoDialog
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import connectivity.ConnectivityMonitor
import kotlin.properties.ReadOnlyProperty

/** Loads a banner of this view's size into it through [ads] (as the agency screen's setupAds). */
internal fun View.loadAd(ads: MainViewModelHolder) {
    with(object : AgencyListItem {}) { setupAds(ads) }
}

/** The location permission prompt for [fragment] (ZenbeVoLocationManager.registerPermissionLauncher). */
internal fun ConnectivityMonitor.registerPermissionLauncher(
    fragment: Fragment,
    callback: (result: Boolean) -> Unit,
): ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>> =
    (this as ZenbeVoLocationManager).registerPermissionLauncher(fragment, callback)

/**
 * Shows a due one-time screen's title and text ([accessibilityState]) as an info dialog on the
 * fragment's view (as the tickets tab's one does on its button).
 */
@Suppress("UNUSED_PARAMETER")
internal fun ScreenRegistry.onAccessibilityStateChanged(
    clientConfig: RemoteConfigSettings,
    fragment: Fragment,
    accessibilityState: Pair<String, String>,
) {
    fragment.view?.showViewInfoDialog(fragment.activity, accessibilityState.first, accessibilityState.second)
}
