package storage

import appstate.AppStates

/**
 * The app's last foreground state, as ZenbeVoAppStateObserver saves it on each lifecycle change;
 * the app's configuration provider holds the one instance.
 */
class AppStateStore {
    /** Background until the first change is saved. */
    @Volatile
    var state: AppStates = AppStates.Background
        private set

    fun save(state: AppStates) {
        this.state = state
    }
}
