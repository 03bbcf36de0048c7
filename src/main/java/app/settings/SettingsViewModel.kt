package app.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of a settings sheet (the map settings' [app.util2.Gf128Utils.PreferenceListContent]):
 * its switch rows, the option picked in its choice dialog, and whether that dialog shows.
 */
class SettingsViewModel(initialItems: List<Item>, initialSelection: SettingsChoice? = null) : ViewModel() {

    /** One switch row: its icon, its title and whether it is on. */
    data class Item(val key: String, val iconRes: Int, val title: String, val isChecked: Boolean)

    private val itemsState = MutableLiveData(initialItems)
    private val selectionState = MutableLiveData(initialSelection)
    private val dialogState = MutableLiveData(false)

    val items: LiveData<List<Item>> get() = itemsState
    val selection: LiveData<SettingsChoice?> get() = selectionState
    val isDialogVisible: LiveData<Boolean> get() = dialogState

    /** Turns [item]'s switch to [checked], keeping the other rows as they are. */
    fun onItemCheckedChange(item: Item, checked: Boolean) {
        itemsState.value = itemsState.value.orEmpty().map { if (it.key == item.key) it.copy(isChecked = checked) else it }
    }

    /** Shows the choice dialog. */
    fun showChoiceDialog() {
        dialogState.value = true
    }

    /** Takes the option at [index] of the choice dialog (0 the first, 1 the second) and hides the dialog. */
    fun onChoiceSelected(index: Int) {
        selectionState.value = if (index == 0) FirstChoice else SecondChoice
        dialogState.value = false
    }
}
