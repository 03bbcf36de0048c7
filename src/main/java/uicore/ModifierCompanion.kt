package uicore

import androidx.compose.ui.Modifier

/** The empty modifier chain (Compose's Modifier companion) that modifier chains start from. */
object ModifierCompanion {
    @JvmField
    val INSTANCE: Modifier = Modifier
}
