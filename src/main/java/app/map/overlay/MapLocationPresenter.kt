package app.map.overlay

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.codec2.TypedValueCodec
import app.config.ComponentHolder
import app.config4.RemoteConfigSettings
import app.maps.layer.LocationOverlay
import app.maps.layer.MarkerEventHandler
import app.maps.layer.OverlayEvent
import app.maps.layer.OverlayUtils
import app.maps.listeners.CameraUpdates
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker as MarkerItem
import app.state.RemoteConfig
import app.store.PreferencesStore
import app.util2.DateTimeUtils
import app.util3.ObservableCombiner
import app.util3.PreferenceUtils
import app.util3.SettingsUtils
import callbacks.OperatorListAction
import co.zenbevo.android.lib.lifecycle_utx.appState.AppStateObserver
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.location.manager.impl.LocationManagerImpl
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import sensors.CompassObservation
import sensors.SensorObserver

class MapLocationPresenter(
    internal val context: Context,
    private val settingsProvider: ComponentHolder,
    private val compassRepository: SensorObserver,
    private val storeProvider: StoreManager,
    private val clock: Clock,
    internal val appStateProvider: RemoteConfig
) : LocationOverlay, location.LocationProvider {
    /** The compass readings, as the map screens read the heading. */
    override val sensorReader: SensorObserver get() = compassRepository

    var locationManager: LocationManagerImpl? = null

    /** [locationManager] under the names the map screens set it by (journey planner map, transit map). */
    var session: LocationManagerImpl?
        get() = locationManager
        set(value) { locationManager = value }

    var locationSession: LocationManagerImpl?
        get() = locationManager
        set(value) { locationManager = value }

    /**
     * Whether the location markers may be drawn scaled to the zoom; the journey planner map turns
     * it off (guess: no code of this overlay scales them yet, so it changes nothing today).
     */
    var shouldScaleMarkers: Boolean = true

    /** The user's location fixes from the location session the screen set (none before one is set). */
    val locationUpdates: io.reactivex.rxjava3.core.Observable<co.zenbevo.android.lib.location.GPSLocationModel>
        get() = locationManager?.gpsLocations ?: io.reactivex.rxjava3.core.Observable.empty()
    internal var mapView: GoogleMap? = null

    /** The map this overlay is attached to, null before attach and after detach. */
    val googleMap: GoogleMap? get() = mapView

    private var subscription: Disposable? = null
    /**
     * Starts true. It is cleared once a restore runs or the camera leaves the saved position, and
     * set again when a restore must wait.
     */
    internal var shouldRestore: Boolean = true
    val stateSubject: BehaviorSubject<LocationModel>
    /**
     * Read once on first use, so later config changes do not alter the staleness threshold.
     */
    private val thresholdSeconds by lazy {
        settings.currentLocationStaleTimeSecs
    }

    /**
     * The staleness threshold again, read once on first use; DispatchAdapter 3 re-checks the
     * location every tenth of it (guess: the interval the foreground location ticks follow).
     */
    val intervalSeconds: Lazy<Any> = lazy { settings.currentLocationStaleTimeSecs }

    val strokeWidth by lazy {
        context.resources.displayMetrics.run {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.toFloat(), this)
        }
    }

    internal var lastGpsLocation: GPSLocationModel? = null
    internal var selectedPlace: CompassObservation? = null
    internal var staleIcon: BitmapDescriptor? = null
    internal var freshIcon: BitmapDescriptor? = null
    internal var accuracyCircle: Circle? = null
    internal var locationMarker: MarkerItem? = null
    internal var indicatorMarker: MarkerItem? = null

    private var initialized = true

    init {
        val latLng = lastKnownLatLng
        // Seeds the subject with the saved or configured center, so subscribers get a value before
        // the first camera idle.
        this.stateSubject = BehaviorSubject.createDefault(LocationModel(latLng.latitude, latLng.longitude))
    }

    fun restoreLastLocation() {
        val location = lastGpsLocation
        val nullSafeView = mapView
        // Without a fix or an attached map, this marks the restore as pending so the next accepted
        // GPS update retries it.
        if (location == null || nullSafeView == null) {
            shouldRestore = true
            return
        }

        val zoom = SettingsUtils.locationZoomLevel(settingsProvider.config)
        nullSafeView.animateCamera(CameraUpdates.newLatLngZoom(OverlayUtils.toLatLng(location), zoom))
    }

    /** Moves the camera to the user's last fix ([restoreLastLocation]), as the locate-me button asks. */
    fun moveToUserLocation() = restoreLastLocation()

    /** [moveToUserLocation] under the name the transit map screen uses. */
    fun centerOnUserLocation() = restoreLastLocation()

    private val lastKnownLatLng: LatLng
        get() {
            // Each coordinate falls back on its own, so one missing key can mix saved and
            // configured values.
            val latitude = preferences.get("last_known_latitude", TypedValueCodec.DOUBLE) as Double? ?: settings.initialMapLatitude
            val longitude = preferences.get("last_known_longitude", TypedValueCodec.DOUBLE) as Double? ?: settings.initialMapLongitude
            return LatLng(latitude, longitude)
        }

    private val lastKnownZoom: Float
        get() = preferences.get("last_known_zoom_level", TypedValueCodec.FLOAT) as Float?
            ?: settings.mapsDefaultZoom

    private val settings: RemoteConfigSettings
        get() = settingsProvider.config as RemoteConfigSettings

    val preferences: PreferencesStore
        get() = storeProvider.getStore(StoreType.GLOBAL)

    override fun onMarkerClick(marker: MarkerItem) {}

    override fun getInfoWindow(marker: MarkerItem): View? = null

    override fun onInfoWindowClick(marker: MarkerItem) {}

    override fun onCameraIdle() {
        mapView?.apply {
            // Compared before the new position is saved below, so this checks against the previous
            // idle position.
            if (lastKnownLatLng != this.cameraPosition.target || lastKnownZoom != this.cameraPosition.zoom) {
                shouldRestore = false
            }

            if (initialized) {
                preferences.run {
                    put("last_known_latitude", this@apply.cameraPosition.target.latitude, TypedValueCodec.DOUBLE)
                    put("last_known_longitude", this@apply.cameraPosition.target.longitude, TypedValueCodec.DOUBLE)
                    put("last_known_zoom_level", this@apply.cameraPosition.zoom, TypedValueCodec.FLOAT)
                }
            }

            this@MapLocationPresenter.stateSubject.onNext(LocationModel(this.cameraPosition.target.latitude, this.cameraPosition.target.longitude))
        }
    }

    /**
     * lastGpsLocation, selectedPlace and shouldRestore are kept through detach and carry into the
     * next attach.
     */
    override fun detach() {
        subscription?.dispose()
        subscription = null
        locationMarker = null
        indicatorMarker = null
        accuracyCircle = null
        staleIcon = null
        freshIcon = null
        mapView = null
    }

    override fun onCameraMoveStarted() {}

    override fun onOverlayEvent(event: OverlayEvent) {}

    override fun attach(mapView: GoogleMap, clusterRenderer: MarkerEventHandler) {
        this.mapView = mapView
        mapView.moveCamera(CameraUpdates.newLatLngZoom(lastKnownLatLng, lastKnownZoom))
        // attach throws IllegalStateException unless locationManager was set beforehand.
        val locationManager = checkNotNull(locationManager)
        val gpsLocations = locationManager.gpsLocations.observeOn(Schedulers.computation()).switchMap(GpsLocationHandler(this))
        // A device without a rotation sensor gives no heading (empty), not an error that ends the location stream.
        val headings = (appStateProvider as AppStateObserver).states.distinctUntilChanged().switchMap {
            compassRepository.startObserving().map(OptionalWrapper).onErrorReturnItem(java.util.Optional.empty())
        }
        // Emits only once both streams have produced a value; unchanged pairs are dropped unless a
        // restore is pending.
        subscription = ObservableCombiner.combineLatest(gpsLocations, headings) { location, heading -> location to heading }
            .filter(GpsLocationHandler(this))
            .observeOn(AndroidSchedulers.mainThread())
            // Stores the fix and heading, recentres once when asked, and moves the location overlays.
            .subscribeBy(onNext = { OperatorListAction(4, this).invoke(it) })

        val appPreferences = PreferenceUtils.getAppPreferences(context)
        val backgroundTimeString = appPreferences.getString("LAST_BACKGROUND_TIME", null)
        val backgroundTime = backgroundTimeString?.run {
            // A stored value not in ISO offset format makes parse throw here.
            ZonedDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }

        // Only recenter on the GPS location when the app has been in the background long enough.
        if (backgroundTime == null) {
            shouldRestore = false
        } else if (backgroundTime.plus(Duration.ofMinutes(settings.locateMapAfterBackgroundMins)) > DateTimeUtils.now(clock)) {
            shouldRestore = false
        }
    }

    override fun onMapClick(latLng: LatLng) {}

    /**
     * Counts whole seconds from the fix time to now; reaching the threshold counts as stale. For
     * example, a fix 30 s old with threshold 30 is stale.
     */
    internal fun isStale(gps: GPSLocationModel) =
        ChronoUnit.SECONDS.between(gps.dateTime, DateTimeUtils.now(clock)) >= thresholdSeconds

    override fun onDestroy() {}

    override fun onLowMemory() {}
}
