package app.checkout

/** The purchase flow (baskets, coupons, payment sessions, checkout) as Koin serves it; ZenbeVoPurchaseManager implements it. */
interface PurchaseManager
