package app.lambdas2

import androidx.lifecycle.LiveData

/**
 * What the settings screen reads from its view model: the sections to show, and where a switch
 * reports its new value.
 */
interface SettingsViewModelContract {
    val viewState: LiveData<ViewState>

    fun onBooleanChanged(setting: BooleanSetting, checked: Boolean)
}
