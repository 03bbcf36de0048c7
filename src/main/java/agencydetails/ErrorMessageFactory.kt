package agencydetails

/** Turns the agency info screen's load errors into what its error view shows (RecipientPredicates). */
typealias ErrorMessageFactory = agency.info.RecipientPredicates
