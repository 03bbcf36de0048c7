package tokens

/** The travel token list's view model under the name the token list content casts it to. */
typealias TravelTokenListViewModel = travel.nornerio.app.activities.pelmetor.PelmeTorViewModel
