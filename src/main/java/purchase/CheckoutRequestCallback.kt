package purchase

/** CompositeLambda under the name its importers use. */
internal typealias CheckoutRequestCallback = purchase.CompositeLambda
