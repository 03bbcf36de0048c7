package app.ticketing

/**
 * A ticket details header row that expands to show the product description; the details screen
 * animates the list when the header at position 0 is one.
 */
interface ExpandableHeaderViewHolder
