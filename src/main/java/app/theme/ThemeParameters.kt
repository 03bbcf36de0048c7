package app.theme

import androidx.compose.material.Colors as ThemeColors
import androidx.compose.material.Typography as ThemeTypography

/**
 * Parameters that define the appearance of the theme.
 */
data class ThemeParameters(
    val colors: ThemeColors?,
    val typography: ThemeTypography?
)
