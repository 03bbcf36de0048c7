package fetching

/** The sessions API under the name the sessions store fetches with. */
typealias SessionFetcher = sessionsclient.SessionsService
