package app.milebex

/**
 * Dialog state for the opening prompt; userName is null without a valid user.
 */
data class InitialPrompt(val userName: String?) : DialogState()
