package onboarding

/**
 * The pages of the ticket onboarding, in the order OnboardingFragment shows them: the location
 * explanation, the camera explanation, and the system permission request of the page before it.
 */
enum class OnboardingPage { Location, Camera, PermissionRequest }
