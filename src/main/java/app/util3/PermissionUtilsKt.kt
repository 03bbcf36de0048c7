/*
 * Decides whether location permission is already settled or the system prompt must be launched, in
 * two overloads that differ only in how the launcher is reached. Each casts the receiver to the
 * location manager class, checks the fine and coarse grants and the rationale flag, and reads a
 * stored flag marking that the prompt was seen. When a permission is granted, or the prompt was
 * seen and a rationale is due, it returns a FragmentModuleScope holding the two grant flags.
 * Otherwise it stores the flag, launches the request and returns null.
 */
package app.util3

import android.Manifest
import android.content.pm.PackageManager
import activityresult.PermissionRequester
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.compat.TaggedDelegate
import location.ConnectivityMonitor
import location.FragmentModuleScope
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty

/**
 * Creates a [Rect] with its top left corner at [offset] and the given [size].
 */
fun Rect(offset: Offset, size: Size): Rect = Rect(
    offset.x, offset.y,
    offset.x + size.width, offset.y + size.height
)

fun ConnectivityMonitor.requestLocationPermission(
    activity: androidx.fragment.app.FragmentActivity,
    launcher: TaggedDelegate
): FragmentModuleScope? {
    // The cast throws ClassCastException unless this is an ZenbeVoLocationManager.
    val module = this as ZenbeVoLocationManager
    val context = module.context
    val fineLocationAlreadyGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseLocationAlreadyGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val shouldShowRequestPermissionRationale =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) ||
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            )

    val prefs = module.preferences

    // && binds tighter than ||, so this reads as (neither granted and prompt seen and rationale
    // due) or fine or coarse. Example: with nothing granted and the prompt never seen, the result
    // is false and the prompt is launched. On a later call with a rationale due, a scope with both
    // flags false is returned and no prompt is launched.
    return if (!fineLocationAlreadyGranted && !coarseLocationAlreadyGranted &&
        prefs.getBoolean("SEEN_LOCATION_PERMISSION_PROMPT", false) &&
        shouldShowRequestPermissionRationale ||
        fineLocationAlreadyGranted || coarseLocationAlreadyGranted
    ) {
        FragmentModuleScope(
            fineLocationAlreadyGranted,
            coarseLocationAlreadyGranted
        )
    } else {
        // The flag is written before launching, so the next call takes the seen branch.
        prefs.edit().putBoolean("SEEN_LOCATION_PERMISSION_PROMPT", true).apply()
        @Suppress("UNCHECKED_CAST")
        (launcher.delegate as PermissionRequester<Array<String>>).launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            null
        )
        null
    }
}

/** The property the launcher of [ZenbeVoLocationManager.registerPermissionLauncher] is read through (its delegate ignores it). */
private val permissionLauncherSlot: Any? = null

/**
 * The same check with the launcher [ZenbeVoLocationManager.registerPermissionLauncher] gives (a
 * single-permission launcher, as the select-node, search and journey map screens hold it): when the
 * system prompt is due, fine location is asked for.
 */
fun ConnectivityMonitor.requestLocationPermission(
    activity: androidx.fragment.app.FragmentActivity,
    launcher: ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>>
): FragmentModuleScope? {
    val module = this as ZenbeVoLocationManager
    val fine = ContextCompat.checkSelfPermission(module.context, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    val coarse = ContextCompat.checkSelfPermission(module.context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
    val rationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION) ||
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
    val prefs = module.preferences
    return if (!fine && !coarse && prefs.getBoolean("SEEN_LOCATION_PERMISSION_PROMPT", false) && rationale || fine || coarse) {
        FragmentModuleScope(fine, coarse)
    } else {
        prefs.edit().putBoolean("SEEN_LOCATION_PERMISSION_PROMPT", true).apply()
        // The slot property is passed only so that getValue receives a KProperty. This overload
        // requests fine location alone, while the other requests fine and coarse together.
        launcher.getValue(activity, ::permissionLauncherSlot).launch(Manifest.permission.ACCESS_FINE_LOCATION)
        null
    }
}
