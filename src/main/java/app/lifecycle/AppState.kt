package app.lifecycle

import appstate.AppStates

/** The app's foreground/background state under the name the arrivals panel uses. */
typealias AppState = AppStates

/** The app is in the background. */
val Background: AppStates get() = AppStates.Background

/** The app is in the foreground. */
val Foreground: AppStates get() = AppStates.Foreground
