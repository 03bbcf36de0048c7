package checkin

/** TripService under the name its importers use. */
typealias PurchaseClient = tripservice.TripService
