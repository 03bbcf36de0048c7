package app.favourites.mapping

/** The repository's favourites source (the server) under the name its constructor gives it. */
typealias TicketNoteItem = favourites.FavouritesSource
