package presenter

/** The ticket onboarding's presenter: the one-time screen registry Koin hands it (BottomNavContext), which keeps the pages shown. */
typealias OnboardingPresenter = app.navigation2.ScreenRegistry
