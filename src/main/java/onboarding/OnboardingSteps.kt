package onboarding

/** A move of the onboarding pager that its page stream takes: one page on ([PageNext]) or back ([PageBack]). */
sealed class PageStep

object PageNext : PageStep() {
    override fun toString(): String = "PageNext"
}

object PageBack : PageStep() {
    override fun toString(): String = "PageBack"
}

/** Any result of the onboarding's permission request advances one page (checkout.ActivityResultHandler kind 11). */
typealias NextPageSignal = PageNext

/** A tap on the onboarding screen's buttons; only back and next move the pager. */
sealed class OnboardingAction

object NextClicked : OnboardingAction() {
    override fun toString(): String = "NextClicked"
}

object BackClicked : OnboardingAction() {
    override fun toString(): String = "BackClicked"
}
