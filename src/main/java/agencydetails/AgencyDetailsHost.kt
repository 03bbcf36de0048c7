package agencydetails

/**
 * The agency info screen as its details rows' callbacks reach it (AgencyInfoFragment): it takes
 * the host's bottom inset through app.main.ResultCallback.
 */
interface AgencyDetailsHost : app.main.ResultCallback
