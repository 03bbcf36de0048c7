package travel.nornerio.app.activities.purchase.productList

/** ProductListFragment under the name its importers use. */
typealias ProductListFragment = travel.ticketless.app.activities.purchase.productList.ProductListFragment
