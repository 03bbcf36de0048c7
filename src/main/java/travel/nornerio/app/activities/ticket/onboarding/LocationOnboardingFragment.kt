package travel.nornerio.app.activities.ticket.onboarding

/** LocationOnboardingFragment under the name its importers use. */
typealias LocationOnboardingFragment = travel.ticketless.app.activities.ticket.onboarding.LocationOnboardingFragment
