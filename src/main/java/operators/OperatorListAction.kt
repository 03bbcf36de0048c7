package operators

/**
 * The ticket screen as the ticket view model may hold it (TicketViewModel.ticketState):
 * TicketActivity implements it. It asks for no members.
 */
interface OperatorListAction
