package linking

/**
 * An update of the wallet's tickets that runs in the background in operator mode (the wallet list
 * makes one only where a subclass gives it): [run] does the work and reports the ticket action it
 * ends in as (action, ticket id), which scrolls the list to that ticket and hands it the action.
 */
fun interface TicketsUpdate {
    fun run(onTicketAction: (String, String) -> Unit)
}
