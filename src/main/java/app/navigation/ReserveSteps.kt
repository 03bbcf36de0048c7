package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import travel.ticketless.app.R

/** The reserve flow's navigation controller (its host container in the reserve activity). */
fun Activity.reserveNavController(): NavController =
    Navigation.findNavController(this, R.id.navHost)

/**
 * Navigates only while [destinationId] is still the current destination, so a late or repeated
 * click from a screen that has already moved on does nothing.
 */
fun Activity.navigateFrom(destinationId: Int, directions: NavDirections) {
    reserveNavController().apply {
        if (currentDestination?.id == destinationId) navigate(directions)
    }
}

/** Navigates only while the current destination has [directions]' action. */
fun Activity.navigateIfAble(directions: NavDirections) {
    reserveNavController().apply {
        if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
    }
}

/** The fragment the reserve flow's navigation host shows now, or null. */
fun Activity.currentReserveFragment(): Fragment? =
    (this as? FragmentActivity)?.supportFragmentManager
        ?.findFragmentById(R.id.navHost)
        ?.childFragmentManager?.primaryNavigationFragment
