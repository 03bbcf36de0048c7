package checkout

/** The verification request failed (a state of the checkout's email verification prompt). */
object EmailVerificationError : PromptBase() {
    override fun toString(): String = "EmailVerificationError"
}
