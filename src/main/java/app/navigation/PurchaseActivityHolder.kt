package app.navigation

/** The purchase flow's coordinator, which holds its activity, under the name the coupon screen casts to. */
typealias PurchaseActivityHolder = PostPurchaseActivityHolder
