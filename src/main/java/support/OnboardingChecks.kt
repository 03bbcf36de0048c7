package support

import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment

/** Whether the ticket onboarding shows its camera page (app.ticketing's check, in the call form the onboarding steps use). */
fun OnboardingFragment.isCameraOnboardingShown(): Boolean = app.ticketing.isCameraOnboardingShown(this)

/** Whether the ticket onboarding shows its location page (app.ticketing's check, in the call form the onboarding steps use). */
fun OnboardingFragment.isLocationOnboardingShown(): Boolean = app.ticketing.isLocationOnboardingShown(this)
