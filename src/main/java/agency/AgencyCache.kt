package agency

/**
 * The agency info screen's error messages (built with no dependencies), under the name the
 * ticketless agency info scope's definition (AgencyCacheFactory) builds them by: the twin of
 * RecipientPredicatesDefinition.
 */
typealias AgencyCache = agency.info.RecipientPredicates
