package theme

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** An outlined edit button's colours: no fill, the theme's primary colour for its icon. */
@Composable
fun editButtonColors(): ButtonColors = ButtonDefaults.outlinedButtonColors(
    backgroundColor = Color.Transparent,
    contentColor = MaterialTheme.colors.primary,
)
