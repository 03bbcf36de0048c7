package co.zenbevo.android.lib.purchase_api.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

/**
 * Only basketId is required; every other field defaults to null, so a request needs just the
 * basket. startTime needs its own serializer because kotlinx.serialization has no built-in one for
 * ZonedDateTime.
 */
@Parcelize
@Serializable
data class CheckoutRequestModel(
    /**
     * The basket ID to be checked out
     */
    val basketId: String,
    /**
     * The payment provider key
     */
    val paymentProvider: String? = null,
    /**
     * The payment method to use when placing the order
     */
    val paymentMethodId: String? = null,
    /**
     * A nonce from the payment provider
     */
    val paymentNonce: String? = null,
    /**
     * The email address of the recipient for this order
     */
    val recipientEmail: String? = null,
    /**
     * The start time
     */
    @Serializable(with = ZonedDateTimeSerializer::class)
    val startTime: ZonedDateTime? = null,
    /**
     * The smart card id
     */
    val smartcardId: String? = null,
    /**
     * The smart card number
     */
    val smartcardNumber: String? = null,
    /**
     * Metadata fields
     */
    val metadata: Map<String, String>? = null
) : Parcelable
