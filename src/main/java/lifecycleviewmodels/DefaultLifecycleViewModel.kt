package lifecycleviewmodels

/**
 * The MainActivity scope's LifecycleViewModel under the name the wallet casts it to: the tamper
 * state view model (SecurityErrorHandler), the one definition bound as LifecycleViewModel there.
 */
typealias DefaultLifecycleViewModel = viewmodel.SecurityViewModel
