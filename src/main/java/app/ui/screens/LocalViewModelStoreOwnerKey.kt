package app.ui.screens

import androidx.compose.runtime.ProvidableCompositionLocal
import v4.DialogManager
import dialog.LocalDialogManager

/** The composition local under which a screen's content receives its fragment's dialog manager. */
object LocalViewModelStoreOwnerKey {
    @JvmField
    val key: ProvidableCompositionLocal<DialogManager> = LocalDialogManager
}
