/*
 * Holds a list of payment definitions and its links, and writes both into a Parcel. Reading back
 * is left to the shared ModelParcelCreator.
 */
package co.zenbevo.android.lib.purchase_api.payment.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.Serializable
import app.parcel.ModelParcelCreator

@Serializable
public data class PaymentDefinitionListModel(
    public val items: List<PaymentDefinitionModel>,
    public val _links: List<LinkModel>,
): Parcelable {
    public override fun describeContents(): Int = 0
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as a count followed by its elements, definitions first and then
        // links, and the reader must keep that order.
        dest.writeInt(items.size)
        for (item in items) {
            // Definitions are written through their own writeToParcel, so no class name precedes
            // each one, unlike the links below.
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(_links.size)
        for (link in _links) {
            dest.writeParcelable(link, flags)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentDefinitionListModel> = ModelParcelCreator(3) as Parcelable.Creator<PaymentDefinitionListModel>
    }
}
