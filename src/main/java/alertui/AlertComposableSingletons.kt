package alertui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import travel.nornerio.app.R

/** The alert composables' constant content lambdas. */
object AlertComposableSingletons {
    /** The hidden-alerts header's text button content: a restore icon in the header's text colour, named for a screen reader. */
    @JvmField
    val iconButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.alerts_restore), tint = colorResource(2131100498))
    }
}
