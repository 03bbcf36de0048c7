package app.dispatch

/** A measurement script's scope under the name DispatchHolder's command registry uses. */
typealias EvalContext = shared.Scope
