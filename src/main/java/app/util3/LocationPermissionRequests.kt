package app.util3

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import connectivity.ConnectivityMonitor
import kotlin.properties.ReadOnlyProperty

/** Asks for location permission through [locationManager] (see ConnectivityMonitor.requestLocationPermission). */
fun requestLocationPermission(
    locationManager: ConnectivityMonitor,
    activity: FragmentActivity,
    launcher: ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>>,
) = locationManager.requestLocationPermission(activity, launcher)
