package uicore

import androidx.compose.ui.Alignment

/** Compose's alignments that the decompiled alert rows and columns hand to their measure policies. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
}
