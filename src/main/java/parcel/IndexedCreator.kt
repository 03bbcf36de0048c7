package parcel

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.payment.stripe.model.StripeSession

/** The parcel creator of the models that name it by kind: 18 is StripeSession. */
class IndexedCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Read in the order StripeSession.writeToParcel writes.
        18 -> StripeSession(parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString())
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        18 -> arrayOfNulls<StripeSession>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as Array<Any?>
}
