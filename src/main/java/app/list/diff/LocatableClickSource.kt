package app.list.diff

/** A locatable list whose rows push their clicks, as LocatableItem events, into one stream. */
interface LocatableClickSource
