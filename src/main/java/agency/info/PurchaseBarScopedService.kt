package agency.info

/** The agency info screen's detail adapter as its Koin scope provides it (AgencyInfoFragment casts it back). */
interface PurchaseBarScopedService
