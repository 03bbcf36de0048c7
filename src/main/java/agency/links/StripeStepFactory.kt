package agency.links

/** The custom links list's adapter, as the custom links module registers it. */
typealias StripeStepFactory = agency.links.CustomLinkAdapter
