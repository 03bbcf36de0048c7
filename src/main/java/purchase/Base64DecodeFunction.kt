/*
 * Maps a PaymentSessionModel to its session field, Base64-decoded with default flags and read as
 * UTF-8 text.
 */
package purchase

import android.util.Base64

import co.zenbevo.android.lib.purchase_api.model.PaymentSessionModel

import io.reactivex.rxjava3.functions.Function

internal object Base64DecodeFunction: Function<Any, Any> {
    override fun apply(t: Any) = Base64.decode((t as PaymentSessionModel).session, Base64.DEFAULT).toString(Charsets.UTF_8)
}
