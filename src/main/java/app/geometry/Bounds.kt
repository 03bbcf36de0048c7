package app.geometry

/** A rectangle of float edges (left, top, right, bottom): Compose's geometry Rect. */
typealias Bounds = androidx.compose.ui.geometry.Rect
