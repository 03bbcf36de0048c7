package app.security

/**
 * The tamper state view model, under the name the MainActivity scope registers (with the extra type
 * viewmodel.LifecycleViewModel, as which the reservations tab asks for it).
 */
typealias SecurityErrorHandler = viewmodel.SecurityViewModel
