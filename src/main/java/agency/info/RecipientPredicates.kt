package agency.info

/**
 * Scoped to the agency info screen and built with no dependencies (RecipientPredicatesDefinition);
 * the scope also serves it as [BaseViewModel]. No caller uses a member of it.
 */
class RecipientPredicates : BaseViewModel
