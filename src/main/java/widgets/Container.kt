package widgets

import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** A screen's content area: the theme's background behind it. */
fun Modifier.container(): Modifier = composed { background(MaterialTheme.colors.background) }
