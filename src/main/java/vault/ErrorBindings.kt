package vault

/** The payment vault's error mapper (the scoped view model's UiEventHandler), as the methods screen names it. */
typealias ErrorBindings = app.bindings.factory.ScopedComponent
