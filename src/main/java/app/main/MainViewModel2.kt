/*
 * A main-screen view model in which subclasses supply navigation and the load, ticket and wallet
 * data, while the base class stores only the selected location.
 */
package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import travel.nornerio.app.activities.main.MainContract.NavigationItem

abstract class MainViewModel2(app: Application) : AndroidViewModel(app) {

    abstract fun navigateTo(item: NavigationItem)
    abstract val loadState: LiveData<*>
    /**
     * tickets and walletItems are declared mutable, so any holder of this type can set new values
     * on them.
     */
    abstract val tickets: MutableLiveData<*>
    abstract val walletItems: MutableLiveData<*>

    abstract val navigationItems: List<*>

    /** The location last picked on the map (MapFragmentConsumer kind 2), null before any. */
    var selectedLocation: co.zenbevo.android.lib.location.LocationModel? = null
}
