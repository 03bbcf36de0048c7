package preferenceparcel

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import java.time.ZonedDateTime

/** Reads a PreferenceModel in the order its writeToParcel writes it: key, value, timestamp. */
class PreferenceModelCreator : Parcelable.Creator<PreferenceModel> {
    override fun createFromParcel(parcel: Parcel): PreferenceModel =
        PreferenceModel(parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as ZonedDateTime)

    override fun newArray(size: Int): Array<PreferenceModel?> = arrayOfNulls(size)
}
