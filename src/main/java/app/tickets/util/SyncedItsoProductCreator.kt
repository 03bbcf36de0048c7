/*
 * Rebuilds a SyncedItsoProduct from a Parcel, reading fields in the exact order they were written,
 * and supplies null-filled arrays for Parcelable.
 */
package app.tickets.util

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import travel.nornerio.app.utils.tickets.SyncedItsoProduct

class SyncedItsoProductCreator : Parcelable.Creator<SyncedItsoProduct> {

    override fun createFromParcel(`in`: Parcel): SyncedItsoProduct {
        // Both strings must be non-null. Optional numbers are an int flag then the value: flag 0
        // yields null without reading further, and a nonzero flag followed by 7 yields 7.
        return SyncedItsoProduct(`in`.readString()!!,
            `in`.readString()!!,
            if (`in`.readInt() == 0) null else `in`.readInt().toShort(),
            if (`in`.readInt() == 0) null else `in`.readInt().toShort(),
            if (`in`.readInt() == 0) null else `in`.readByte(),
            if (`in`.readInt() == 0) null else `in`.readInt(),
            `in`.readSerializable() as ZonedDateTime?,
            `in`.readSerializable() as ZonedDateTime?,
            `in`.readSerializable() as ZonedDateTime?,
            if (`in`.readInt() == 0) null else `in`.readInt() )
    }

    override fun newArray(size: Int): Array<SyncedItsoProduct?> {
        return arrayOfNulls(size)
    }
}
