package agency.links

/** The name CustomLinkAdapter implements CustomLinksAdapterBase under. */
typealias TicketModelItem = links.CustomLinksAdapterBase
