package app.layout

/** Insets of a box: start, top, end and bottom (KindedBase.uniformPadding gives one with only a start). */
data class EdgeInsets(val start: Float, val top: Int, val end: Int, val bottom: Int)
