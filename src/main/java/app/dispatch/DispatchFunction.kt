package app.dispatch

/** MultiDispatch under the name the Stripe card handler uses (its kind 16 opens Stripe's add-card screen for a session). */
typealias DispatchFunction = app.interop.MultiDispatch
