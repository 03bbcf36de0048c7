package app.main

/** The main screen's host as the MainActivity scope resolves it (SwitchLambda2 asks for Host). */
typealias MainScopedState = Host
