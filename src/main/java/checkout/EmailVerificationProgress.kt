package checkout

/** The user's verification is being checked (a state of the checkout's email verification prompt). */
object EmailVerificationProgress : PromptBase() {
    override fun toString(): String = "EmailVerificationProgress"
}
