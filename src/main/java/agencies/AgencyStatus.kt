package agencies

/** The agency load states of [app.agency.AgencyStore] under the names the merged CallbackHandler (kind 9) gives them. */
typealias AgencyStatus = app.agency.LoadState

typealias AgencyStatusIdle = app.agency.IdleState

typealias AgencyStatusLoading = app.agency.LoadingState

typealias AgencyStatusLoaded = app.agency.LoadedState

typealias AgencyStatusFailed = app.agency.LoadError
