package app.modifier

import androidx.compose.ui.Modifier

/** The empty Modifier a chain starts from. */
class ModifierCompanion private constructor() {
    companion object {
        @JvmField
        val INSTANCE: Modifier = Modifier
    }
}
