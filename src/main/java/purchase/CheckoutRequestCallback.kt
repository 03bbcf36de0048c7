package purchase

/** CompositeLambda under the name its first-commit importers use. */
internal typealias CheckoutRequestCallback = purchase.CompositeLambda
