package sessions

/** The sessions store under the name its implementation declares. */
typealias SessionsApi = SessionStore
