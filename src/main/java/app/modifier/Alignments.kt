package app.modifier

import androidx.compose.ui.Alignment

/** The default alignments of a Column's children (start) and a Row's children (top). */
object Alignments {
    @JvmField
    val columnAlignment: Alignment.Horizontal = Alignment.Start

    @JvmField
    val rowAlignment: Alignment.Vertical = Alignment.Top
}
