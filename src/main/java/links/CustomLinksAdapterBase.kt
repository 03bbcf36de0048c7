package links

/** The custom links list's adapter as CustomLinksFragment is given it (agency.links.CustomLinkAdapter). */
interface CustomLinksAdapterBase
