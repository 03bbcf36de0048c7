/*
 * Turns a kind number into an action of the manage favourites screen that runs when the object is
 * called with no arguments. Kind 0 builds a snackbar whose button hands off to
 * FavouritesClickListener. Kind 1 closes the activity, kind 2 opens the error dialog, and any
 * other kind returns a FavouritesBackCallback.
 */
package app.manage.favourites

import androidx.core.content.ContextCompat
import app.util3.ErrorDialogHelper
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.snackbar.Snackbar
import travel.nornerio.app.activities.manageFavourites.ManageFavouritesFragment

/**
 * Zero-argument actions of the manage favourites screen, selected by [kind].
 */
class FavouritesActionFunction(
    val fragment: ManageFavouritesFragment,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The snackbar is only built and returned, not shown, so the caller must call
                // show() on it.
                val snackbar = Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(2132018556),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setAction(2132018554, FavouritesClickListener(fragment, 0))
                // Blends the colours a third of the way from the first to the second.
                val actionColor = ArgbEvaluatorCompat.getInstance().evaluate(
                    0.33f,
                    ContextCompat.getColor(fragment.binding.root.context, 2131099676),
                    ContextCompat.getColor(fragment.binding.root.context, 2131100629)
                )
                snackbar.setActionTextColor(actionColor)
                snackbar
            }
            1 -> {
                // With no attached activity nothing is closed, and Unit is still returned.
                fragment.activity?.finish()
                Unit
            }
            2 -> {
                ErrorDialogHelper.show(getDialogManager(fragment))
                Unit
            }
            else -> FavouritesBackCallback(fragment)
        }
    }
}
