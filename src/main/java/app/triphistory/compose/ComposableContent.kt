package app.triphistory.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import travel.nornerio.app.R

/**
 * The labels of a past trip's support menu entries (ComposableSingletons' menu item contents),
 * in menu order: FIRST to FOURTH go with the support options tripgroups.FirstSupportOption to
 * FourthSupportOption that [TripMenuItemAction] reports. SECOND is shown only for a trip with
 * routing (its route).
 */
object ComposableContent {
    @JvmField
    val FIRST: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.trip_history_get_help)) }

    @JvmField
    val SECOND: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.trip_support_route)) }

    @JvmField
    val THIRD: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.trip_support_report)) }

    @JvmField
    val FOURTH: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.trip_support_contact)) }
}
