package theme

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/** The colours of the settings checkboxes: a ticked box takes the link colour. */
@Composable
fun checkboxColors(): CheckboxColors = CheckboxDefaults.colors(checkedColor = colorResource(2131100643))
