package travel.nornerio.app.activities.purchase.checkout

/** CheckoutFragment under the name its importers use. */
typealias CheckoutFragment = travel.ticketless.app.activities.purchase.checkout.CheckoutFragment
