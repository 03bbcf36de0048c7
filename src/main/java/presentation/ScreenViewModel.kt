package presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A screen's view model that publishes the screen's [ScreenState] through [state]. */
abstract class ScreenViewModel : ViewModel() {
    val state = MutableLiveData<ScreenState>()
}
