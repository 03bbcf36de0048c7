package app.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.M_2
import androidx.lifecycle.N_2
import travel.nornerio.app.activities.main.MainContract.NavigationItem

/**
 * Base for the main view model. Subclasses supply navigation and the ticket and wallet state.
 */
abstract class MainViewModel2(app: Application) : AndroidViewModel(app) {

    abstract fun navigateTo(item: NavigationItem)
    abstract val loadState: M_2<*>
    abstract val tickets: N_2<*>
    abstract val walletItems: N_2<*>

    abstract val pendingTickets: List<*>
}
