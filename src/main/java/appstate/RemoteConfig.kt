package appstate

import io.reactivex.rxjava3.core.Observable

/** The app's foreground state (ZenbeVoAppStateObserver), for work that runs only in front. */
interface RemoteConfig {
    /** Background first, then each change as the app's lifecycle resumes and pauses. */
    val states: Observable<AppStates>
}
