package travel.nornerio.app.activities.reserve.dataCollection

/** DataCollectionFragment under the name its importers use. */
typealias DataCollectionFragment = travel.ticketless.app.activities.reserve.dataCollection.DataCollectionFragment
