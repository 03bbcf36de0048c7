package wallet

/**
 * Marks the wallet's ticket lists (the adapters of the active, expired and inbox tabs), which
 * find a ticket's row by its id.
 */
interface DayComparator
