package agency

/** The agency info screen's error messages under the name its fragment factory asks Koin for. */
typealias AgencyDataSource = agency.info.RecipientPredicates
