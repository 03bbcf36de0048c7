package travel.nornerio.app.activities.ticket.ticketDisplay.title

import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment

/** The ticket screen's title area when the ticket cannot be validated: a fixed notice in place of the ticket's title. */
class TicketTitleValidationErrorFragment : BaseNornerioFragment(R.layout.fragment_ticket_title_validation_error)
