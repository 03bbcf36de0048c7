package theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import app.theme.appColors

/** The app's Compose theme values as the screens read them. */
object AppTheme {
    /** The Material colours in effect. */
    val colors: Colors
        @Composable
        get() = appColors()
}
