package travel.nornerio.app.activities.main.onboardingWelcome

/** OnboardingWelcomeDialogFragment under the name its importers use. */
typealias OnboardingWelcomeDialogFragment = travel.ticketless.app.activities.main.onboardingWelcome.OnboardingWelcomeDialogFragment
