package modifiers

import androidx.compose.ui.Modifier

/** The empty modifier that a chain starts from. */
object BlankModifier {
    @JvmField
    val instance: Modifier = Modifier
}
