package onboarding

/** The one-time screens registry (ScreenRegistry) under the name the map screen takes it by. */
typealias Onboarding = app.navigation2.ScreenRegistry
