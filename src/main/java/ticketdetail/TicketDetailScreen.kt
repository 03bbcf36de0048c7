package ticketdetail

/** A ticket's detail screen: the content it currently shows. */
interface TicketDetailScreen {
    val content: Any
}
