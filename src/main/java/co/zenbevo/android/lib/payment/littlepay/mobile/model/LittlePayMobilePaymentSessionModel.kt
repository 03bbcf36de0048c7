/*
 * Holds a session's id, payment link and auth token, serializable with kotlinx.serialization and
 * parcelable for passing between Android components.
 */
package co.zenbevo.android.lib.payment.littlepay.mobile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class LittlePayMobilePaymentSessionModel(
    public val sessionId: String,
    public val paymentLink: String,
    public val authToken: String
) : Parcelable
