package agencyinfo

/** agency.info.RecipientPredicates under the name its Koin definition imports. */
typealias RecipientPredicates = agency.info.RecipientPredicates
