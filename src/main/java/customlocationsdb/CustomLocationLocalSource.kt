package customlocationsdb

/** The agencies' Room store under the name its importers use. */
typealias CustomLocationLocalSource = agencydb.AgencyLocalSource
