package travel.nornerio.app.activities.manageFavourites

/** ManageFavouritesFragment under the name its importers use. */
typealias ManageFavouritesFragment = travel.ticketless.app.activities.manageFavourites.ManageFavouritesFragment
