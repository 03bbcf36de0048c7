package app.compose.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import travel.nornerio.app.R

/** The label of the hide button that swiping a disruption reveals ([ContentLambda] variant 0). */
object DisruptionButtonContent {
    @JvmField
    val content: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.alerts_hide)) }
}
