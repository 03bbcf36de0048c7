package app.milebex

/**
 * What the rating prompt dialog shows: the first prompt, or the confirmation after it.
 */
sealed class DialogState

/**
 * The confirmation after the user chose to leave feedback.
 */
object ConfirmDialogState : DialogState()
