package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.theme.appColors

/** The app's Compose theme values as the screens read them. */
object AppTheme {
    /** The Material colours in effect. */
    val colors: Colors
        @Composable
        get() = appColors()

    /** [content] in the app's theme: its Material colours. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        MaterialTheme(colors = colors, content = content)
    }
}
