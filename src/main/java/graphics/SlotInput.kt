package graphics

/** The scope a bottom sheet's content is composed in. */
typealias SlotInput = androidx.compose.foundation.layout.ColumnScope
