package tokens

/** The travel token list as the screen shows it (busy, editing, the tokens, an error): the view model's EditingViewState. */
typealias TravelTokensState = app.callbacks.EditingViewState
