/*
 * Rebuilds session models from a Parcel, reading fields in a fixed order that must mirror how they
 * were written.
 */
package app.sessions3

import android.os.Parcel
import android.os.Parcelable
import app.util.InteropUtils
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import co.zenbevo.android.lib.sessions_api.models.SessionModel
import java.time.ZonedDateTime

// type 0 creates SessionListModel instances, any other value SessionModel instances
class SessionParcelCreator(private val type: Int): Parcelable.Creator<Any> {
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<SessionListModel>(size)
            else -> arrayOfNulls<SessionModel>(size)
        }
    }

    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> {
                val listType = parcel.readString()
                // Each list is preceded by its element count. Each helper call reads one element
                // and returns the next index, so the loop stops when the index reaches the count.
                val sessionCount = parcel.readInt()
                val sessions = ArrayList<SessionModel>(sessionCount)
                var sessionIndex = 0
                while (sessionIndex != sessionCount) {
                    sessionIndex = InteropUtils.readFromCreator(SessionModel.CREATOR, parcel, sessions, sessionIndex, 1)
                }
                val linkCount = parcel.readInt()
                val links = ArrayList<LinkModel>(linkCount)
                var linkIndex = 0
                while (linkIndex != linkCount) {
                    linkIndex = InteropUtils.readParcelable(SessionListModel::class.java, parcel, links, linkIndex, 1)
                }
                // listType!! throws NullPointerException if the parcel held a null string.
                SessionListModel(listType!!, sessions, links)
            }
            else -> SessionModel(parcel.readString()!!, parcel.readSerializable() as ZonedDateTime, parcel.readSerializable() as ZonedDateTime, parcel.readString()!!)
        }
    }
}
