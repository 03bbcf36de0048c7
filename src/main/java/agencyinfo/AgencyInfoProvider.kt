package agencyinfo

/**
 * The main screen's host in the agency info screen's provider role (app.main.Host extends it), a
 * type of its own so that its scoped definition doesn't take the navigator's Renderer binding; no
 * caller uses a member of it.
 */
interface AgencyInfoProvider
