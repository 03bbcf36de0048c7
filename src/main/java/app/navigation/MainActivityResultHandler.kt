/*
 * Routes results returned to the main screen by the value chosen at construction. A sign-in result
 * refreshes the wallet tickets. A favourite pick selects a stop or opens a place or custom
 * location. A stop-calls return may show an interstitial and focus the map on a stop. Info panel
 * results open a link or pass on a journey time. Only the sign-in and favourite branches check
 * RESULT_OK, while the other two read the data whatever the code.
 */
package app.navigation

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import extensions.findFragmentById
import app.infopanel.CustomLocation
import app.infopanel.PlaceListItem
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import travel.ticketless.app.R
import travel.ticketless.app.activities.infoPanel.InfoPanelActivityContract
import travel.ticketless.app.activities.main.MainActivity
import travel.ticketless.app.ui.panel.BottomPanelFragment

/**
 * Handles the activity results delivered to [MainActivity]; [variant] selects the result:
 * 0 sign-in, 1 favourite stop list, 2 stop calls, anything else RTI.
 */
internal class MainActivityResultHandler(
    private val activity: MainActivity,
    private val variant: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (variant) {
            0 -> {
                if (result.resultCode == RESULT_OK) {
                    // Only a successful sign-in refreshes the wallet tickets, and a cancelled one
                    // leaves them alone.
                    activity.observeWalletTickets()
                }
            }
            1 -> {
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The extras class loader is set to the model's loader before reading, so
                        // the parcelled FavouriteItemModel subtype can be rebuilt.
                        data.setExtrasClassLoader(FavouriteItemModel::class.java.classLoader)
                        // Gives null when the extra is missing or has another type, and then
                        // nothing happens.
                        val selectedItem = IntentCompat.getParcelableExtra(data, "selected_favourite", FavouriteItemModel::class.java)
                        if (selectedItem != null) {
                            // Stops are selected by id. Online, places and custom locations open
                            // the info panel without a launcher, so no result comes back here.
                            // Offline, they are pushed into the map's selection events instead.
                            when (selectedItem) {
                                is FavouriteItemModel.TransitStop ->
                                    activity.selectStop(selectedItem.stop.id)
                                is FavouriteItemModel.Place -> {
                                    if (activity.networkStatusLazy.value.valid) {
                                        ActivityNavigator.openPlace(activity.navigator.activity, selectedItem.place, null)
                                    } else {
                                        activity.mapViewModel.selectionEvents.subject
                                            .onNext(PlaceListItem(selectedItem.place, false, null))
                                    }
                                }
                                is FavouriteItemModel.CustomLocation -> {
                                    if (activity.networkStatusLazy.value.valid) {
                                        ActivityNavigator.openCustomLocation(activity.navigator.activity, selectedItem.customLocation, null)
                                    } else {
                                        activity.mapViewModel.selectionEvents.subject
                                            .onNext(CustomLocation(selectedItem.customLocation, null, false))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                // The interstitial check runs for any result code, including a cancel. Its
                // subscription is added to the activity's disposables, so clearing those ends it.
                activity.interstitialPolicy.value
                    .canShowInterstitial(activity)
                    .subscribeBy(onSuccess = { activity.showInterstitialIfNecessary(it) })
                    .addTo(activity.disposables)
                val data = result.data
                if (data != null) {
                    // Same class loader step as for favourites, here for the returned stop.
                    data.setExtrasClassLoader(TransitStopModel::class.java.classLoader)
                    val selectedStop = IntentCompat.getParcelableExtra(data, "key_transit_stop", TransitStopModel::class.java)
                    if (selectedStop != null) {
                        // If the fragment container holds a BottomPanelFragment, it is hidden
                        // first. With any other fragment or none, this step is skipped and the
                        // stop is still selected.
                        activity.findFragmentById(R.id.fragment_container)
                            ?.let {
                                it as? BottomPanelFragment
                            }
                            ?.let {
                                it.setState(BottomPanelFragment.State.Hidden)
                            }
                        // The map view model gets the whole stop model, not just its id as in the
                        // favourites branch.
                        activity.mapViewModel.selectStop(selectedStop)
                    }
                }
            }
            else -> {
                // Only the two codes below are handled, and any other code, including a cancel, is
                // ignored.
                val data = result.data
                // Result codes set by the info panel
                when (result.resultCode) {
                    6524 -> {
                        // A missing URL extra does nothing, and otherwise the navigator opens the
                        // URL.
                        data?.getStringExtra("custom_link_url")
                            ?.let { activity.navigator.openUrl(it) }
                    }
                    3424 -> {
                        if (data != null) {
                            // The journey data is rebuilt with its own class loader, and its
                            // origin, destination and time then go to the navigator together.
                            data.setExtrasClassLoader(InfoPanelActivityContract.AlvaRioData::class.java.classLoader)
                            IntentCompat.getParcelableExtra(data, "journey_plan_data", InfoPanelActivityContract.AlvaRioData::class.java)
                                ?.let { alvaRioData ->
                                    activity.navigator.onJourneyTimeSelected(alvaRioData.origin, alvaRioData.destination, alvaRioData.time)
                                }
                        }
                    }
                }
            }
        }
    }

}
