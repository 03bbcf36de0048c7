package app.buttons

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

/** The outlined button's default colours. */
@Composable
fun outlinedColorsBody(): ButtonColors = ButtonDefaults.outlinedButtonColors()

/** The text button's default colours. */
@Composable
fun textColorsBody(): ButtonColors = ButtonDefaults.textButtonColors()
