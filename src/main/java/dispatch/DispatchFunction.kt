package dispatch

/** CallbackHandler under the name its first-commit importers use. */
typealias DispatchFunction = app.search.state.CallbackHandler
