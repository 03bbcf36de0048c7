/*
 * Holds one preference as a key, a value and a modification time, with equality and hashing over
 * all three fields. It writes them to a Parcel in the order key, value, timestamp, so reading them
 * back must follow that order.
 */
package co.zenbevo.android.lib.account_api.preferences.models

import preferenceparcel.PreferenceModelCreator

import android.os.Parcel
import android.os.Parcelable

import java.time.ZonedDateTime

class PreferenceModel(
        val key: String,
        val value: String,
        val modifiedTimestamp: ZonedDateTime) : Parcelable {
    override fun hashCode(): Int {
        // Folds the three field hashes together with multiplier 31, so models that equals treats
        // as equal also hash equal.
        return (key.hashCode() * 31 + value.hashCode()) * 31 + modifiedTimestamp.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreferenceModel) {
            return false
        }
        return key == other.key &&
                value == other.value &&
                modifiedTimestamp == other.modifiedTimestamp
    }

    override fun toString(): String {
        return "PreferenceModel(key=$key, value=$value, modifiedTimestamp=$modifiedTimestamp)"
    }

    /** [modifiedTimestamp], under the name the settings screen's switch handler compares them by. */
    val updatedAt: ZonedDateTime get() = modifiedTimestamp

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
        // The timestamp goes through Java serialization, because Parcel has no ZonedDateTime
        // writer.
        out.writeSerializable(modifiedTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR = PreferenceModelCreator()
    }
}
