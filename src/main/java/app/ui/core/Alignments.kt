package app.ui.core

import androidx.compose.ui.Alignment

/** The horizontal alignments a Column's children take. */
object Alignments {
    /** Children start at the column's start edge (Compose's Alignment.Start). */
    @JvmField
    val START: Alignment.Horizontal = Alignment.Start
}
