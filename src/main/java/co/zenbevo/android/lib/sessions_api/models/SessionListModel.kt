/*
 * Serializable, parcelable list of sessions of one type with its links, compared by value across
 * all three fields.
 */
package co.zenbevo.android.lib.sessions_api.models

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import datetime.DateTimeUtils
import java.time.Clock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.sessions3.SessionParcelCreator

@Serializable
class SessionListModel(
    val type: String,
    @SerialName("items") val sessions: List<SessionModel>,
    @SerialName("_links") val _links: List<LinkModel>
) : Parcelable {

    /**
     * Counts sessions whose validTo lies after the clock's current time and returns true when
     * fewer than two do. Example: one expired and two future sessions give a count of 2, so false.
     */
    fun hasAtMostOneFutureSession(clock: Clock): Boolean {
        return sessions.map { it.validTo }
            .filter { it.isAfter(DateTimeUtils.now(clock)) }
            .count() < 2
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + sessions.hashCode()
        result = 31 * result + _links.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the type, then a count before each list, so a reader must consume fields in this same
     * order; sessions are written inline, links as parcelables.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeInt(sessions.size)
        for (session in sessions) {
            session.writeToParcel(out, flags)
        }
        out.writeInt(_links.size)
        for (link in _links) {
            out.writeParcelable(link, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionListModel) return false

        if (type != other.type) return false
        if (sessions != other.sessions) return false
        if (_links != other._links) return false

        return true
    }

    override fun toString(): String {
        return "SessionListModel(type=$type, sessions=$sessions, _links=$_links)"
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionListModel> =
            SessionParcelCreator(0) as Parcelable.Creator<SessionListModel>
    }
}
