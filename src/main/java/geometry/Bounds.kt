package geometry

/** A rectangle in px (Compose UI's Rect). */
typealias Bounds = androidx.compose.ui.geometry.Rect
