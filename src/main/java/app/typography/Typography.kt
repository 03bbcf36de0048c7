package app.typography

import androidx.compose.ui.text.TextStyle
import vision.TextStyles

/** The app's body text style (20sp, the body font). */
fun bodyTextStyle(): TextStyle = TextStyles.bodyStyle()

/** The text style of a screen's title heading: [typography.titleTextStyle]. */
@androidx.compose.runtime.Composable
fun titleTextStyle(): TextStyle = typography.titleTextStyle()
