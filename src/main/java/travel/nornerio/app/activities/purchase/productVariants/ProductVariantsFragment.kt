package travel.nornerio.app.activities.purchase.productVariants

/** ProductVariantsFragment under the name its importers use. */
typealias ProductVariantsFragment = travel.ticketless.app.activities.purchase.productVariants.ProductVariantsFragment
