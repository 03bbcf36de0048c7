package app.interaction

/** A button's interaction source, which its presses are emitted to. */
typealias InteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
