package checkout

/** The verification email is being sent again (a state of the checkout's email verification prompt). */
object EmailVerificationResend : PromptBase() {
    override fun toString(): String = "EmailVerificationResend"
}
