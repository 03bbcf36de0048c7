package dialog

import androidx.compose.runtime.staticCompositionLocalOf
import v4.DialogManager

/** The screen's dialog manager, provided around a screen's composables for the dialogs they open. */
val LocalDialogManager = staticCompositionLocalOf<DialogManager> {
    error("No DialogManager provided: wrap the content in CompositionLocalProvider(LocalDialogManager provides …)")
}
