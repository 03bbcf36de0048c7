package app.main

import android.view.View
import app.util3.showViewInfoDialog
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.MainContract

/**
 * The main screen's one-time screen callbacks, handed a title and a text by the screen registry;
 * the kind picks which: 1 points out the tickets tab (TicketListObserver, once tickets arrive while
 * another tab is open), and tapping it opens that tab.
 */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) : (String, String) -> Unit {

    override fun invoke(title: String, text: String) {
        when (kind) {
            1 -> activity.binding.bottomNavMain.findViewById<View>(R.id.tickets)?.showViewInfoDialog(
                activity,
                title,
                text,
                onClick = { activity.selectNavigationItem(MainContract.NavigationItem.Tickets) }
            )
            else -> throw IllegalStateException("MainActivityCallback kind $kind")
        }
    }
}
