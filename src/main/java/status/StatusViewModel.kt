package status

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's status as its observers see it. */
sealed interface UiState {
    /** The screen's last operation succeeded. */
    data object Success : UiState
}

/** Holds a screen's status; DispatchAction kind 4 posts [UiState.Success] to [changes] from any thread. */
class StatusViewModel : ViewModel() {
    val changes = MutableLiveData<UiState>()
}
