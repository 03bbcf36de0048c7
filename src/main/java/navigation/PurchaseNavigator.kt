package navigation

/** The purchase flow's host (its activity holds the purchase navigation graph) under the name the checkout navigates through. */
typealias PurchaseNavigator = app.navigation.PostPurchaseActivityHolder
