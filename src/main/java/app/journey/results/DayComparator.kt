package app.journey.results

/** A results adapter whose rows keep the scroll position of their inner segment lists. */
interface DayComparator
