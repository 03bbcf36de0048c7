package agencies

/** ViewBindingDispatcher under the name its first-commit importers use. */
typealias AgencyLinkFactory = agency.links.ViewBindingDispatcher
