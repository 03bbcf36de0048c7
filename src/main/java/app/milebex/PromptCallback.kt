package app.milebex

/** A feedback dialog's button callback: run when the button is clicked. */
typealias PromptCallback = () -> Unit
