package extensions

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.config4.RemoteConfigSettings
import app.util3.SettingsUtils

/**
 * The zoom the map opens at for a stop picked from outside (the "select_stop_with_id" intent):
 * the location zoom band of map_zoom_bands (guess: the band the locate-me move uses).
 */
fun RemoteConfigSettings.selectedStopZoom(): Float = SettingsUtils.locationZoomLevel(this)

/** Creates the dialog [type] with [arguments] and shows it under [tag] (the class name when null). */
fun FragmentManager.showDialogFragment(type: Class<out DialogFragment>, arguments: Bundle?, tag: String?) {
    val dialog = fragmentFactory.instantiate(type.classLoader ?: DialogFragment::class.java.classLoader!!, type.name) as DialogFragment
    dialog.arguments = arguments
    dialog.show(this, tag ?: type.name)
}
