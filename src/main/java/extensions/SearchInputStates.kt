package extensions

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import connectivity.ConnectivityMonitor
import location.FragmentModuleScope
import org.koin.android.ext.android.get
import travel.nornerio.app.ui.views.SearchBarView

/** The search bar this text field stands in, if any. */
private fun View.searchBar(): SearchBarView? {
    var parent = parent
    while (parent != null && parent !is SearchBarView) parent = parent.parent
    return parent as? SearchBarView
}

/** The search bar's input shows a search running: its progress bar shows. */
fun EditText.loading() {
    searchBar()?.setLoading(true)
}

/** The search bar's input shows results: its progress bar hides. */
fun EditText.success() {
    searchBar()?.setLoading(false)
}

/** The search bar's input shows no results (idle, or the search failed): its progress bar hides. */
fun EditText.inputError() {
    searchBar()?.setLoading(false)
}

/**
 * Starts location updates for this fragment's lifecycle once the location permission is held
 * ([granted]): high accuracy with fine location, else medium.
 */
fun Fragment.startLocationRequest(granted: FragmentModuleScope) {
    val manager = get<ConnectivityMonitor>() as ZenbeVoLocationManager
    manager.requestLocationUpdates(this, if (granted.fineGranted) LocationManagerAccuracy.High else LocationManagerAccuracy.Medium)
}
