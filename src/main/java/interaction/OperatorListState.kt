package interaction

import androidx.compose.foundation.interaction.PressInteraction

/** Where the press happened, as Compose's packed Offset (x's float bits high, y's low). */
val PressInteraction.Press.position: Long
    get() = (pressPosition.x.toRawBits().toLong() shl 32) or (pressPosition.y.toRawBits().toLong() and 0xFFFFFFFFL)
