package app.feedback

/**
 * The rating prompt before the view model has a value: the first prompt with no user name yet
 * (guess: app.milebex.InitialPrompt, the state taking one nullable argument).
 */
typealias MileBexIdleState = app.milebex.InitialPrompt
