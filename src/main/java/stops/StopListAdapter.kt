package stops

/**
 * The stop list adapter as the stop pickers see it: the rows they fill in.
 */
interface StopListAdapter {
    val items: ArrayList<StopListItem>
}

/**
 * A stop list row (StopItem2 holds its type).
 */
typealias StopListItem = StopItem2
