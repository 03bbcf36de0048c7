package agencies

/** ViewBindingDispatcher under the name its importers use. */
typealias AgencyLinkFactory = agency.links.ViewBindingDispatcher
