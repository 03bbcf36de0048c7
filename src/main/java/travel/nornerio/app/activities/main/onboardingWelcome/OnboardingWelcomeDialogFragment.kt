package travel.nornerio.app.activities.main.onboardingWelcome

/** OnboardingWelcomeDialogFragment under the name its first-commit importers use. */
typealias OnboardingWelcomeDialogFragment = travel.ticketless.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment
