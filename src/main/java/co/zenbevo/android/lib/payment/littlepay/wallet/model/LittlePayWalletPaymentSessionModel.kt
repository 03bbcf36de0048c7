/*
 * Pairs a wallet payment session id with a participant id, serializable and parcelable for passing
 * between components.
 */
package co.zenbevo.android.lib.payment.littlepay.wallet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LittlePayWalletPaymentSessionModel(
    val sessionId: String,
    val participantId: String
) : Parcelable
