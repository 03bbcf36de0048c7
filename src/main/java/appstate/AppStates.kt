package appstate

/** Whether the app is in front of the user (a resumed activity) or not. */
enum class AppStates { Background, Foreground }
