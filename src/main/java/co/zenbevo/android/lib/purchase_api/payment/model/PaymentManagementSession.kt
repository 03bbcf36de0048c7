/*
 * Wraps the session string for a payment management session, serializable and parcelable, and its
 * parcel form is that one string.
 */
package co.zenbevo.android.lib.purchase_api.payment.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.parcel.ModelParcelCreator

@Serializable
public data class PaymentManagementSession(
    public val session: String
): Parcelable {
    public override fun describeContents(): Int = 0
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // The creator must read back exactly this one string.
        dest.writeString(session)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PaymentManagementSession> = ModelParcelCreator(5) as Parcelable.Creator<PaymentManagementSession>
    }
}
