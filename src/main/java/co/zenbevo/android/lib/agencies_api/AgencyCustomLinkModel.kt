package co.zenbevo.android.lib.agencies_api

import app.parcel2.ParcelCreator

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
/** Agency custom link
 * @property linkId Unique identifier for this link
 * @property label Label for this link
 * @property value The actual link
 * @property type The [PresenceKind] of this link
 * @property contentType Content type of this link
 * @property children Child links of this link
 */
data class AgencyCustomLinkModel(
        @SerialName("id")
        val linkId: String,
        val label: String,
        val value: String? = null,
        val type: PresenceKind? = null,
        val contentType: String? = null,
        val children: List<AgencyCustomLinkModel>? = null
) : Parcelable {
    override fun hashCode(): Int {
        // Covers the same six fields as the data-class equals; null fields add 0.
        var result = linkId.hashCode() * 31
        result = (result + label.hashCode()) * 31
        result = (result + (value?.hashCode() ?: 0)) * 31
        result = (result + (type?.hashCode() ?: 0)) * 31
        result = (result + (contentType?.hashCode() ?: 0)) * 31
        return result + (children?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AgencyCustomLinkModel(linkId=$linkId, label=$label, value=$value, type=$type, contentType=$contentType, children=$children)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(linkId)
        out.writeString(label)
        out.writeString(value)
        // A 0/1 flag comes first so a null type can be told apart; the enum is stored by name.
        if (type === null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(type.name)
        }
        out.writeString(contentType)

        // A flag and then a count keep a null list apart from an empty one (1 followed by 0).
        if (children == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(children.size)
            // Children are written inline and recursively, one after another, right after the
            // count.
            children.forEach { child -> child.writeToParcel(out, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(13)
    }
}
