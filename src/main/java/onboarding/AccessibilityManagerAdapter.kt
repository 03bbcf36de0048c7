package onboarding

/** The app's one-time screens (ScreenRegistry), under the name the search screen takes them by. */
typealias AccessibilityManagerAdapter = app.navigation2.ScreenRegistry
