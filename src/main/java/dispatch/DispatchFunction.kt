package dispatch

/** CallbackHandler under the name its importers use. */
typealias DispatchFunction = app.search.state.CallbackHandler
