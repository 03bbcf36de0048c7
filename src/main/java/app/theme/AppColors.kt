package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The colours of the Material theme the app's composables run in. */
@Composable
fun appColors(): Colors = MaterialTheme.colors
