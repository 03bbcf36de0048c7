package appstate

import io.reactivex.rxjava3.core.Observable

/** The app's foreground state (ZenbeVoAppStateObserver), for work that runs only in front. */
interface RemoteConfig {
    /** Background first, then each change as the app's lifecycle resumes and pauses. */
    val states: Observable<AppStates>

    /** The states the user's ticket refresh follows (the same as [states]). */
    val userState: Observable<AppStates>
        get() = states

    /** The same states as [app.state.AppState]: [app.state.AppStates] in front, [app.state.IdleAppState] otherwise. */
    val appState: Observable<app.state.AppState>
        get() = states.map { if (it == AppStates.Foreground) app.state.AppStates else app.state.IdleAppState }
}
