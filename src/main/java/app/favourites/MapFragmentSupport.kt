package app.favourites

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ads.InterstitialPolicy
import app.infopanel.InfoPanelSelection
import customlocation.CustomLocation
import io.reactivex.rxjava3.core.Single
import places.PlaceMarker
import transit.MarkerInfo
import travel.ticketless.app.activities.main.travel.map.MapFragment
import travel.ticketless.app.databinding.FragmentMapBinding
import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
import travel.ticketless.app.ui.panel.BottomPanelFragment
import vehicles.Vehicle

// The map screen's members as its handler (MapFragmentHandler) reads them: the screen keeps them
// private, so these read them through the screen's public accessors.

/** The screen's rating prompt points (its feedback service). */
internal val MapFragment.feedbackService: Any get() = ratingPrompts

/** The remote config the map screen reads. */
internal val MapFragment.appConfig: app.config4.RemoteConfigSettings get() = remoteConfig

/** The one-time screens registry (the saved-trip onboarding). */
internal val MapFragment.onboarding: app.navigation2.ScreenRegistry get() = onboardingScreens

/** The interstitial ad policy the map screen asks before showing an ad. */
internal val MapFragment.interstitialAdManager: InterstitialPolicy get() = interstitials

/** The map screen's error mapper (what a failed stop load shows). */
internal val MapFragment.errorMapper: AccountScopedModel get() = loadErrorMapper

/** Shows [text] in the map warning with [drawable], the progress indicator shown while [enable]. */
internal fun MapFragment.setMapWarning(text: Int, drawable: Drawable?, enable: Boolean) = showWarning(text, drawable, enable)

/** Puts the map warning below the search bar ([visible]) or at the top. */
internal fun MapFragment.updateWarningMargin(visible: Boolean, shouldAnimate: Boolean) = refresh(visible, shouldAnimate)

/** An interstitial for [activity], when the policy allows one now (an ActivityResultHandler that shows it). */
internal fun InterstitialPolicy.load(activity: Activity): Single<*> = canShowInterstitial(activity)

/** The map's menu (the compose view that draws MapMenu). */
internal val FragmentMapBinding.viewMenu: View get() = composeView

/** The my-location button. */
internal val FragmentMapBinding.fabMyLocation: ImageView get() = fabMapLocation as ImageView

/** The panel's settled state. */
internal val BottomPanelFragment.currentState: BottomPanelFragment.State get() = currentState()

/** The id of what the panel shows (its title is the stop's, place's or location's id). */
internal val InfoPanelSelection.id: String? get() = title

// The managers' displays, as the handler hands them its LiveData's lists.

@Suppress("UNCHECKED_CAST")
internal fun GoogleMapVehicleManager.displayVehicles(vehicles: List<*>) = displayVehicles(vehicles as Collection<Vehicle>)

@Suppress("UNCHECKED_CAST")
internal fun GoogleMapTransitManager.displayMarkers(markers: List<*>) = displayMarkers(markers as Collection<MarkerInfo>)

@Suppress("UNCHECKED_CAST")
internal fun GoogleMapPlaceManager.displayMarkers(markers: List<*>) = displayMarkers(markers as Collection<PlaceMarker>)

@Suppress("UNCHECKED_CAST")
internal fun GoogleMapCustomLocationManager.displayMarkers(markers: List<*>) = displayMarkers(markers as Collection<CustomLocation>)
