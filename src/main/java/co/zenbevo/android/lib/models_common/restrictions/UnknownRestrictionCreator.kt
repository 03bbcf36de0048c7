package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable

class UnknownRestrictionCreator : Parcelable.Creator<RestrictionModel.Unknown> {
    override fun createFromParcel(source: Parcel): RestrictionModel.Unknown {
        // The object carries no data; read and discard the int written in its place
        source.readInt()
        // Unknown is a singleton, so every parcel yields the same instance.
        return RestrictionModel.Unknown
    }

    override fun newArray(size: Int) = arrayOfNulls<RestrictionModel.Unknown>(size)
}
