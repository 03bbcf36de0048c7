package app.interaction

/** The source a draggable node reports its drag interactions to (Compose's MutableInteractionSource). */
typealias InteractionTracker = androidx.compose.foundation.interaction.MutableInteractionSource
