package geometry

/** Compose UI's offset (a packed pair of floats). */
typealias Offset = androidx.compose.ui.geometry.Offset
