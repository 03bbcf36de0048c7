package gifting

/** The purchase flow's host as the gifting screen takes it (its GiftingServices side). */
typealias GiftingCoordinator = GiftingServices
