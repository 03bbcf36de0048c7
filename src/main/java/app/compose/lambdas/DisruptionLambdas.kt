package app.compose.lambdas

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/** The disruption sheet's composable slots: its close button's icon. */
object DisruptionLambdas {
    @JvmField
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
}
