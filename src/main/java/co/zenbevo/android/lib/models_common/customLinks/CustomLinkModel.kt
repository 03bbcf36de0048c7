/*
 * Describes a labelled link with a URL and a CustomLinkType, which defaults to Generic, and can be
 * serialized with kotlinx.serialization and parcelled. writeToParcel writes the type name, url and
 * label in that order, and the private constructor reads them back in the same order through
 * CREATOR.
 */
package co.zenbevo.android.lib.models_common.customLinks

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CustomLinkModel(
        val type: CustomLinkType = CustomLinkType.Generic,
        val url: String,
        val label: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomLinkModel> = object : Parcelable.Creator<CustomLinkModel> {
            override fun createFromParcel(source: Parcel): CustomLinkModel = CustomLinkModel(source)

            override fun newArray(size: Int): Array<CustomLinkModel?> = arrayOfNulls(size)
        }
    }

    /**
     * A missing field throws IllegalStateException, and a type name that matches no CustomLinkType
     * constant makes valueOf throw IllegalArgumentException.
     */
    private constructor(source: Parcel) : this(
            CustomLinkType.valueOf(source.readString() ?: error("Custom link type can not be null")),
            source.readString() ?: error("Custom link url can not be null"),
            source.readString() ?: error("Custom link label can not be null")
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by name
        dest.writeString(type.name)
        dest.writeString(url)
        dest.writeString(label)
    }
}
