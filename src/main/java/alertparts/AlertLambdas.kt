package alertparts

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

/** The alert sheet's composable slots: its close button's icon. */
object AlertLambdas {
    @JvmField
    val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = null) }
}
