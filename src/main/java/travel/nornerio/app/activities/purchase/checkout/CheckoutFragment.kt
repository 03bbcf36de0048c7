package travel.nornerio.app.activities.purchase.checkout

/** CheckoutFragment under the name its first-commit importers use. */
typealias CheckoutFragment = travel.ticketless.app.activities.purchase.checkout.CheckoutFragment
