package app.agencyinfo

/**
 * The agency info screen's detail adapter (scoped, and bound as the PurchaseBarScopedService the
 * screen takes and casts back), under the name the MainActivity scope registers.
 */
typealias AgencyInfoRouter = agency.info.AgencyDetailAdapter
