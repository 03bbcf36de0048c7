package travel.nornerio.app.activities.ticket.onboarding

import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment

/**
 * The ticket onboarding's camera page: why the app wants the camera (scanning validation tags).
 * The onboarding screen asks for the permission when the user goes on from it.
 */
class CameraOnboardingFragment : BaseNornerioFragment(R.layout.fragment_onboarding_camera)
