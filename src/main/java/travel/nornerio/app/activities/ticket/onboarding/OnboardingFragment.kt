package travel.nornerio.app.activities.ticket.onboarding

/** OnboardingFragment under the name its importers use. */
typealias OnboardingFragment = travel.ticketless.app.activities.ticket.onboarding.OnboardingFragment
