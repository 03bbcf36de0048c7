package recipients

/** The predicates a recipient list is filtered with; [matcher] is the one applied. */
class RecipientPredicates(val matcher: (Any?) -> Boolean)
