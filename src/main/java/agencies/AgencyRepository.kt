package agencies

/** AgencyStore under the name the merged CallbackHandler (kind 9) gives it. */
typealias AgencyRepository = app.agency.AgencyStore
