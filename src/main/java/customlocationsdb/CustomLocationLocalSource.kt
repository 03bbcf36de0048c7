package customlocationsdb

/** The agencies' Room store under the name its first-commit importers use. */
typealias CustomLocationLocalSource = agencydb.AgencyLocalSource
