package listeners

/** The screens' navigation-destination listener (kind 2: the payment vault's toolbar title), under the name the vault imports. */
typealias DestinationListener = app.callbacks.NavDestinationListener
