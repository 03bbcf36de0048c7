package modifiers

import androidx.compose.ui.Alignment

/** Compose's alignments under the names the decompiled layouts use. */
object Alignments {
    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val end: Alignment.Horizontal = Alignment.End

    @JvmField
    val top: Alignment.Vertical = Alignment.Top
}
