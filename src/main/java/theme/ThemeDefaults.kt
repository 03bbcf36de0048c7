package theme

import androidx.compose.material.Shapes

/** The app's theme values as the Java screen content reads them. */
object ThemeDefaults {
    /** The Material shapes the app's panels start from ([AppShapes]). */
    @JvmField
    val panel: Shapes = AppShapes
}
