package travel.ticketless.app.client

/** NornerioApplication under the name its importers use. */
typealias NornerioApplication = travel.nornerio.app.client.NornerioApplication
