package app.theme

import androidx.compose.foundation.shape.CornerBasedShape

/** The Material theme's shapes. */
typealias ThemeShapes = androidx.compose.material.Shapes

/** The shape of small components (buttons): the theme's small shape. */
val ThemeShapes.defaultShape: CornerBasedShape
    get() = small
