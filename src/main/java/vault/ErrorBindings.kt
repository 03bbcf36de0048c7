package vault

/** The payment vault screens' error mapper (the scope's ScopedComponent, a ScopedViewModel) under the name the methods screen imports. */
typealias ErrorBindings = app.bindings.factory.ScopedComponent
