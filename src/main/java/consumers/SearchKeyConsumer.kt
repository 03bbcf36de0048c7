package consumers

/** PurchaseCallback (kind 7: the fetched product list stored under its search key) under the name the products manager uses. */
typealias SearchKeyConsumer = checkout.PurchaseCallback
