package app.ticket.ui

/**
 * A row of the ticket info list that the config can turn on; [AllFields] turns on every row and
 * [NoFields] none.
 */
sealed class TicketInfoField

object AllFields : TicketInfoField()

object NoFields : TicketInfoField()

object ValidFromRow : TicketInfoField()

object ValidUntilRow : TicketInfoField()

object ZonesRow : TicketInfoField()

object JourneyRow : TicketInfoField()

object NotesRow : TicketInfoField()

object MetadataRow : TicketInfoField()

object PriceRow : TicketInfoField()

object DeviceRow : TicketInfoField()

/** The passenger row the config can name ("passenger"); the adapter has no passenger value to show. */
object PassengerRow : TicketInfoField()

/** The product code row the config can name ("productCode"); the adapter has no product code to show. */
object ProductCodeRow : TicketInfoField()
