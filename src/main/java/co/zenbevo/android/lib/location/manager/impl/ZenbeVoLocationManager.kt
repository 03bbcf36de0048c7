/*
 * Tracks whether location can be used and hands location fixes from the fused location provider to
 * one Session per lifecycle. The manager publishes a LocationStatus into a replaying subject when
 * the location providers change (a broadcast) or when its own owner resumes. Each Session, while
 * started, follows the distinct statuses: it requests updates when the status is Available, and it
 * removes them on any other status or on stop. A fix from any session goes to that session's
 * subject, to the shared gps subject and to lastLocation. Sessions sit in a map keyed by the
 * lifecycle's string form and are dropped on destroy.
 */
package co.zenbevo.android.lib.location.manager.impl

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import kotlin.properties.ReadOnlyProperty
import locationconfig.LocationOptions
import locationstatus.LocationStatus
import location.LocationStatus.Available as LocationAvailable
import location.LocationStatus.LocationDisabled
import location.LocationStatus.PermissionDenied as LocationPermissionDenied
import location.LocationStatus.PermissionNotRequested as LocationPermissionNotRequested
import locationstatus.LocationStatusSource
import logger.LogEntry
import logger.Logger

class ZenbeVoLocationManager(
  val context: Context,
  private val options: LocationOptions,
  val preferences: SharedPreferences,
  lifecycleOwner: LifecycleOwner
) : BroadcastReceiver(), LocationStatusSource, DefaultLifecycleObserver, connectivity.ConnectivityMonitor {

  /**
   * Created on first use, so building the manager does not reach the fused provider until a
   * session needs it.
   */
  private val fusedLocationClient: FusedLocationProviderClient by lazy {
    LocationServices.getFusedLocationProviderClient(context)
  }
  /**
   * Replays the latest status, so a session that starts after a publish still gets the current
   * status at once. Nothing is emitted before the first publish.
   */
  private val statusSubject = BehaviorSubject.create<LocationStatus>()
  override val appState: Observable<LocationStatus> get() = statusSubject

  /** The location status as it changes (available, disabled, permission missing), as the nearby operator list reads it. */
  val locationUpdates: Observable<LocationStatus> get() = statusSubject
  private val sessions = LinkedHashMap<String, Session>()
  /**
   * Written by the initial last-known fetch and by each update of every session, so it holds the
   * newest fix seen across sessions. It is null before the first fix.
   */
  var lastLocation: GPSLocationModel? = null
  private val gpsSubject = BehaviorSubject.create<GPSLocationModel>()

  /** Every fix that any session receives, the latest replayed to a new subscriber (the map's location overlay). */
  val gpsLocations: Observable<GPSLocationModel>
    get() = gpsSubject

  init {
    val intentFilter = IntentFilter().also { it.addAction(LocationManager.PROVIDERS_CHANGED_ACTION) }

    // Receives PROVIDERS_CHANGED_ACTION, so switching location on or off in settings publishes the
    // status again through onReceive.
    context.registerReceiver(this, intentFilter)
    // The androidx lifecycle registry only accepts addObserver on the main thread, and posting
    // lets the constructor run on any thread. The first onResume publish therefore waits until
    // this runnable runs.
    Handler(Looper.getMainLooper()).post {
      lifecycleOwner.lifecycle.addObserver(this)
    }
  }

  /**
   * Returns the existing session for that lifecycle if there is one, so a later call with a
   * different accuracy keeps the first accuracy. A new Session observes the lifecycle from its
   * init. If the lifecycle is already started, the registry sends it onStart at once, and it
   * begins requesting.
   */
  fun getSession(
    lifecycleOwner: LifecycleOwner,
    accuracy: LocationManagerAccuracy
  ): Session = sessions.getOrPut(lifecycleOwner.lifecycle.toString()) {
    Session(lifecycleOwner.toString(), accuracy, lifecycleOwner.lifecycle)
  }

  /** Starts (or joins) location updates for [lifecycleOwner]: its session (as [getSession]). */
  fun requestLocationUpdates(lifecycleOwner: LifecycleOwner, accuracy: LocationManagerAccuracy): Session =
    getSession(lifecycleOwner, accuracy)

  /** The location updates for [lifecycleOwner] at [accuracy]: its session ([getSession]), whose fixes run while it is started. */
  fun requestUpdates(
    lifecycleOwner: LifecycleOwner,
    accuracy: LocationManagerAccuracy
  ): Session = getSession(lifecycleOwner, accuracy)

  /**
   * Must be called while the fragment can still register for results. The callback records the
   * seen-prompt flag whether or not the permission was granted, and publishPermissionStatus reads
   * that flag to tell a denial from a prompt never shown. The launcher is wrapped in a
   * ReadOnlyProperty so the caller can hold it as a delegated property.
   */
  fun registerPermissionLauncher(
    fragment: Fragment,
    callback: (result: Boolean) -> Unit
  ): ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>> {
    return fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
      preferences.edit().putBoolean("SEEN_LOCATION_PERMISSION_PROMPT", true).apply()
      callback(granted)
    }.let {
      ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>> { _, _ -> it }
    }
  }

  /** Reads the permission and location settings again and publishes the status (after a permission prompt's answer). */
  fun refreshStatus() = publishPermissionStatus()

  private fun publishPermissionStatus() {
    val hasFineLocation = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val hasCoarseLocation = ContextCompat.checkSelfPermission(
      context,
      Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val seenPrompt = preferences.getBoolean("SEEN_LOCATION_PERMISSION_PROMPT", false)
    var status: LocationStatus = LocationPermissionNotRequested
    // The status stays PermissionNotRequested unless the prompt was seen or a permission is held,
    // and also unless PREVIOUSLY_GRANTED_PERMISSION is false or a permission is held. With the
    // prompt seen, no permission and the flag false, the result is PermissionDenied. With the flag
    // true, it stays PermissionNotRequested.
    if ((seenPrompt || hasFineLocation || hasCoarseLocation) &&
      (!preferences.getBoolean("PREVIOUSLY_GRANTED_PERMISSION", false) || hasFineLocation || hasCoarseLocation)
    ) {
      status = if (!hasFineLocation && !hasCoarseLocation) {
        LocationPermissionDenied
      } else {
        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
        var locationDisabled = false
        // If no LocationManager service is returned, locationDisabled stays false, so a held
        // permission yields Available.
        if (locationManager != null) {
          // isLocationEnabled needs API 28. Before that, location counts as on when the network or
          // GPS provider is enabled.
          val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
          } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
              locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
          }
          locationDisabled = !locationEnabled
        }
        // With fine permission and location on, the result is Available(true). With only coarse
        // permission, it is Available(false).
        if (locationDisabled) LocationDisabled else LocationAvailable(hasFineLocation)
      }
    }
    // Emitted even when it equals the previous status, because sessions filter repeats themselves.
    statusSubject.onNext(status)
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    publishPermissionStatus()
  }

  override fun onResume(owner: LifecycleOwner) {
    publishPermissionStatus()
  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }

  /**
   * Receives the fused updates as their LocationCallback, and follows its own lifecycle to start
   * and stop them.
   */
  inner class Session(
    val ownerName: String,
    private val accuracy: LocationManagerAccuracy,
    lifecycle: Lifecycle
  ) : LocationCallback(), DefaultLifecycleObserver {

    private val compositeDisposable = CompositeDisposable()
    val locationSubject = BehaviorSubject.create<GPSLocationModel>()

    /** The manager this session belongs to; it keeps the last fix of all sessions. */
    val manager: ZenbeVoLocationManager?
      get() = this@ZenbeVoLocationManager

    /** The owner's name ([ownerName]), as the location log names the session. */
    val label: String
      get() = ownerName

    /** Each location fix of this session, the latest replayed to a new subscriber. */
    val locations: Observable<GPSLocationModel>
      get() = locationSubject

    /** The last known fix (replayed at once when there is one), then each later fix: [locations]. */
    val lastLocation: Observable<GPSLocationModel>
      get() = locationSubject

    init {
      lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
      // distinctUntilChanged keeps a repeated Available from issuing a second request. Each change
      // to Available fetches the last known fix and requests updates, and each change away from it
      // removes them. The subscription is cleared in onStop, so the next onStart subscribes again
      // and gets the replayed current status.
      statusSubject.distinctUntilChanged().subscribeBy(
        onNext = { status ->
          if (status is LocationAvailable) {
            fetchLatestLocation()
            // Callbacks run on the calling thread's looper if it has one, otherwise on the main
            // looper.
            fusedLocationClient.requestLocationUpdates(
              LocationRequest.Builder(options.config.locationUpdateIntervalInMs)
                .setMinUpdateIntervalMillis(options.config.locationUpdateFastestIntervalInMs)
                .setPriority(
                  // Accuracy levels map in declaration order onto the fused provider priorities.
                  when (accuracy.ordinal) {
                    0 -> Priority.PRIORITY_HIGH_ACCURACY
                    1 -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
                    2 -> Priority.PRIORITY_LOW_POWER
                    3 -> Priority.PRIORITY_PASSIVE
                    else -> throw NoWhenBranchMatchedException()
                  }
                )
                .build(),
              this@Session,
              Looper.myLooper() ?: Looper.getMainLooper()
            ).addOnCompleteListener { }
          } else {
            removeUpdates()
          }
        }
      ).addTo(compositeDisposable)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
      // clear, unlike dispose, leaves the container usable, so a later onStart can add to it
      // again.
      compositeDisposable.clear()
      removeUpdates()
    }

    override fun onDestroy(owner: LifecycleOwner) {
      // Uses the same key as getSession, so a later call for that lifecycle builds a fresh
      // session.
      sessions.remove(owner.lifecycle.toString())
    }

    private fun fetchLatestLocation() {
      // A one-shot read of the provider's last known fix. A null fix becomes
      // NoSuchElementException, which takes the logging path and emits nothing. The subscription
      // is cleared with the others on stop.
      Single.create<GPSLocationModel> { emitter ->
        fusedLocationClient.lastLocation
          .addOnSuccessListener { location ->
            if (location != null) {
              val model = fromLocation(location)
              this@ZenbeVoLocationManager.lastLocation = model
              emitter.onSuccess(model)
            } else {
              emitter.onError(NoSuchElementException())
            }
          }
          .addOnFailureListener { emitter.onError(it) }
      }.subscribeBy(
        onError = {
          val level = LogLevel.ERROR
          if (Logger.isLoggable(level)) {
            // The frame four levels up the stack is reported as the log origin.
            val stackTrace = Thread.currentThread().stackTrace
            // With 3 frames the last one, index 2, is used. With none, the entry carries "n/a" and
            // -1.
            val element = when {
              stackTrace.isEmpty() -> null
              stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
              else -> stackTrace[4]
            }
            Logger.log(
              LogEntry(
                "=== Failed to fetch initial location for $ownerName",
                level,
                Date(),
                Thread.currentThread().id,
                Thread.currentThread().name,
                null,
                null,
                javaClass,
                element?.methodName ?: "n/a",
                element?.lineNumber ?: -1
              )
            )
          }
        },
        onSuccess = { initialLocation ->
          locationSubject.onNext(initialLocation)
          gpsSubject.onNext(initialLocation)
        }
      ).addTo(compositeDisposable)
    }

    /** Each update of the requested stream: kept as the manager's last fix and handed to this session's subscribers. */
    override fun onLocationResult(result: LocationResult) {
      // A result without a last location is ignored.
      val location = result.lastLocation ?: return
      val model = fromLocation(location)
      this@ZenbeVoLocationManager.lastLocation = model
      locationSubject.onNext(model)
      gpsSubject.onNext(model)
    }

    /**
     * Runs on every status other than Available and again on stop.
     */
    private fun removeUpdates() {
      fusedLocationClient
        .removeLocationUpdates(this)
        .addOnCompleteListener { }
    }
  }

  companion object {
    /** [fromLocation] under the name the location notifier calls it by. */
    fun toModel(location: Location): GPSLocationModel = fromLocation(location)

    /**
     * The fix time, in epoch milliseconds, becomes a ZonedDateTime in the system zone. The float
     * accuracy and bearing are widened to Double, and the altitude becomes the elevation.
     */
    fun fromLocation(location: Location): GPSLocationModel = GPSLocationModel(
      latitude = location.latitude,
      longitude = location.longitude,
      dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(location.time), ZoneId.systemDefault()),
      accuracy = location.accuracy.toDouble(),
      elevation = location.altitude,
      bearing = location.bearing.toDouble()
    )
  }
}
