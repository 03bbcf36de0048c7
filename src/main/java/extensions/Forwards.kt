package extensions

import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.config4.ComponentHolder
import app.events.AfterTextChangeObservable
import app.util2.afterTextChangeEvents
import app.util2.fadeIn
import app.util2.fadeOut
import app.util2.hideFragmentKeyboard
import app.util2.postBounds
import app.util2.toOptional
import app.util3.getBottomSheetHideFactor
import app.util3.requestLocationPermission
import app.util3.resetAccessibilityLive
import app.util3.throttleClicks
import connectivity.ConnectivityMonitor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed
import java.util.Optional
import kotlin.properties.ReadOnlyProperty
import location.FragmentModuleScope
import util.toLiveData

/** app.util3's throttleClicks, under the name its importers use. */
fun View.throttleClicks(configManager: ComponentHolder): ObservableThrottleFirstTimed<*> = throttleClicks(configManager)

/** app.util2's fadeIn, under the name its importers use. */
fun View.fadeIn(duration: Long): Unit = fadeIn(duration)

/** app.util2's fadeOut, under the name its importers use. */
fun View.fadeOut(duration: Long = 150L, visible: Boolean = true): Unit = fadeOut(duration, visible)

/** app.util2's hideFragmentKeyboard, under the name its importers use. */
fun Fragment.hideFragmentKeyboard(): Unit = hideFragmentKeyboard()

/** app.util3's resetAccessibilityLive, under the name its importers use. */
fun View.resetAccessibilityLive(): Unit = resetAccessibilityLive()

/** app.util3's requestLocationPermission, under the name its importers use. */
@JvmName("requestLocationPermissionOf")
fun requestLocationPermission(
    locationManager: ConnectivityMonitor,
    activity: FragmentActivity,
    launcher: ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>>,
): FragmentModuleScope? = requestLocationPermission(locationManager, activity, launcher)

/** app.util3's requestLocationPermission, under the name its importers use. */
fun ConnectivityMonitor.requestLocationPermission(
    activity: FragmentActivity,
    launcher: ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>>,
): FragmentModuleScope? = requestLocationPermission(activity, launcher)

/** app.util2's toOptional, under the name its importers use. */
fun <T : Any> T?.toOptional(): Optional<T> = toOptional()

/** app.util2's toOptional in its call form, under the name its importers use. */
@JvmName("toOptionalOf")
fun <T : Any> toOptional(value: T?): Optional<T> = app.util2.toOptional(value)

/** app.util2's afterTextChangeEvents, under the name its importers use. */
fun TextView.afterTextChangeEvents(): AfterTextChangeObservable = afterTextChangeEvents()

/** app.util2's postBounds, under the name its importers use. */
fun View.postBounds(left: Int, top: Int, right: Int, bottom: Int): Unit = postBounds(left, top, right, bottom)

/** util's toLiveData, under the name its importers use. */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> = toLiveData()

/** app.util3's getBottomSheetHideFactor, under the name its importers use. */
fun View.getBottomSheetHideFactor(): Float = getBottomSheetHideFactor()
