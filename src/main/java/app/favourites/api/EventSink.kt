package app.favourites.api

/** What the favourites repository is handed to report its events to. */
interface EventSink
