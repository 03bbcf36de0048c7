package travel.nornerio.app.activities.pelmetor

// The travel-token screen's view model under the name its log entries give (see callbacks.PelmeTorPresenter).
typealias PelmeTorPresenter = tokens.TravelTokensViewModelBase
