package app.theme

import material.ThemeColors
import material.ThemeTypography

/**
 * Parameters that define the appearance of the theme.
 */
data class ThemeParameters(
    val colors: ThemeColors?,
    val typography: ThemeTypography?
)
