package callbacks

/** The travel-token screen's view model as PelmeTorFragment resolves it (TravelTokensViewModelBase). */
typealias PelmeTorPresenter = tokens.TravelTokensViewModelBase
