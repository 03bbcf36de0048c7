package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference
import java.util.UUID
import androidx.compose.runtime.saveable.SaveableStateHolder as StateHolder

/**
 * Keeps a key for this entry in the saved state handle and removes the state saved under it
 * when the view model is cleared.
 */
internal class BackStackEntryStateKey(handle: SavedStateHandle) : ViewModel() {
    /**
     * Reuses the key saved in the handle, so recreation keeps the same key; otherwise a random key
     * is stored.
     */
    val key: UUID = handle.get<Any>("SaveableStateHolder_BackStackEntryKey") as UUID?
        ?: UUID.randomUUID().also { handle.set("SaveableStateHolder_BackStackEntryKey", it) }

    /**
     * Must be set before onCleared; weak, so this view model does not keep the holder alive.
     */
    lateinit var saveableStateHolderRef: WeakReference<StateHolder>

    override fun onCleared() {
        super.onCleared()
        saveableStateHolderRef.get()?.removeState(key)
        saveableStateHolderRef.clear()
    }
}
