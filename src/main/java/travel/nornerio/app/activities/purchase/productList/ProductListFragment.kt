package travel.nornerio.app.activities.purchase.productList

/** ProductListFragment under the name its first-commit importers use. */
typealias ProductListFragment = travel.ticketless.app.activities.purchase.productList.ProductListFragment
