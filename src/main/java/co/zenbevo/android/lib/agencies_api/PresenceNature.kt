package co.zenbevo.android.lib.agencies_api

/** What an agency contact point is for. */
enum class PresenceNature {
    GeneralEnquiries,
    CustomerServices,
    Sales,
    FareEnquiries,
    RouteEnquiries,
    TimetableEnquries,
    Disruptions,
    LostProperty,
    Corporate,
    Unsupported
}
