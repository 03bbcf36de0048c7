package app.ui.core

import androidx.compose.ui.Modifier

/** The empty modifier chain (Compose's Modifier companion) that modifier chains start from. */
object BaseModifier {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
