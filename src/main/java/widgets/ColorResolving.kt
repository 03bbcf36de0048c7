package widgets

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The Compose colour of a colour resource. */
@Composable
fun resolveColor(@ColorRes id: Int): Color = colorResource(id)
