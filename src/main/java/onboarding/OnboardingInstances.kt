package onboarding

import androidx.activity.result.ActivityResultLauncher
import travel.nornerio.app.activities.ticket.onboarding.OnboardingFragment

// The single instances the onboarding steps name as they would name an object: the ticket
// onboarding's one-time screens and the ticket display's rating event (Java classes, each with its
// one instance in a static field).

/** The camera onboarding screen. */
val TicketCameraScreen: app.navigation2.TicketCameraScreen get() = app.navigation2.TicketCameraScreen.instance

/** The location onboarding screen. */
val TicketLocationScreen: app.navigation2.TicketLocationScreen get() = app.navigation2.TicketLocationScreen.instance

/** The ticket display's rating event. */
val TicketDisplayEvent: analytics.events.TicketDisplayEvent get() = analytics.events.TicketDisplayEvent.INSTANCE

/** The camera permission request of the onboarding's steps (for the whole permission set they pass). */
val OnboardingFragment.permissionLauncher: ActivityResultLauncher<Array<String>>
    get() = cameraPermissionsLauncher
