package codecs

import app.codec2.TypedValueCodec

object TicketCodecs {
    /** How the last used ticket's id is stored: as a string value. */
    @JvmField
    val LAST_USED_TICKET = TypedValueCodec(5)
}
