package checkin

/** TripService under the name its first-commit importers use. */
typealias PurchaseClient = tripservice.TripService
