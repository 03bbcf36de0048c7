package travel.ticketless.app.activities.manageFavourites

/** ManageFavouritesActivity under the name its importers use. */
typealias ManageFavouritesActivity = travel.nornerio.app.activities.manageFavourites.ManageFavouritesActivity
