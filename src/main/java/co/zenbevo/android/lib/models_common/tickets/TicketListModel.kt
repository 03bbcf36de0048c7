/*
 * Holds a list of tickets with its links and a timestamp, decoded by kotlinx serialization and
 * passed between Android components as a Parcelable. Equality and hashing look only at the
 * tickets.
 */
package co.zenbevo.android.lib.models_common.tickets

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import app.util.InteropUtils
import co.zenbevo.android.lib.networking.model.LinkModel
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * If the payload has no timestamp, it defaults to the Unix epoch in UTC.
 */
@kotlinx.serialization.Serializable
data class TicketListModel(
        @SerialName("items") val tickets: List<TicketModel>,
        @SerialName("_links") val _links: List<LinkModel>,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val timestamp: ZonedDateTime = Instant.EPOCH.atOffset(ZoneOffset.UTC).toZonedDateTime()
) : Parcelable {

    /**
     * Returns the first ticket whose id equals ticketId, or null if none matches. If ids repeat,
     * the earliest ticket wins.
     */
    fun findTicket(ticketId: String?) = tickets.firstOrNull { it.ticketId == ticketId }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TicketListModel

        // Links and timestamp are ignored here, so lists that differ only in those still compare
        // equal. hashCode uses the same single field.
        if (tickets != other.tickets) return false

        return true
    }

    override fun hashCode(): Int = tickets.hashCode()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each ticket writes itself inline, while each link goes through writeParcelable. The
        // reading side must follow the same order and per-element format.
        val ticketsIT = InteropUtils.writeListSizeAndIterator(tickets, dest)
        for (element in ticketsIT)
            element.writeToParcel(dest, flags)

        val linksIT = InteropUtils.writeListSizeAndIterator(_links, dest)
        for (element in linksIT)
            dest.writeParcelable(element, flags)

        // ZonedDateTime is Serializable, so the timestamp is stored with Java serialization.
        dest.writeSerializable(timestamp)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "TicketListModel(tickets=$tickets, _links=$_links, timestamp=$timestamp)"
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(0)
    }
}
