/*
 * Holds a link's relation, target and optional method, serializable with kotlinx.serialization and
 * Parcelable. Writing emits the three strings in order, and reading is delegated to a shared
 * ModelParcelCreator built with 26.
 */
package co.zenbevo.android.lib.networking.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import kotlinx.serialization.Serializable

@Serializable
public data class LinkModel(val rel: String,
                            val href: String,
                            val method: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(rel)
        out.writeString(href)
        out.writeString(method)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkModel> = ModelParcelCreator(26) as Parcelable.Creator<LinkModel>
    }
}
