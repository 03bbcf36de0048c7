/*
 * Draws a Material top app bar with the title as plain text and a back arrow in the navigation
 * slot that calls onBack.
 */
package toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A top bar with [title] and a back button that calls [onBack]; [elevated] draws its shadow. */
@Composable
fun Toolbar(modifier: Modifier?, title: String, elevated: Boolean, onBack: () -> Unit) {
    // A null modifier falls back to the empty Modifier, and elevation is 4dp when elevated,
    // otherwise 0dp, so no shadow is drawn.
    TopAppBar(
        title = { Text(text = title) },
        modifier = modifier ?: Modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        elevation = if (elevated) 4.dp else 0.dp
    )
}
