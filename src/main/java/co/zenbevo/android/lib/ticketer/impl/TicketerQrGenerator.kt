/*
 * Builds the barcode text for one ticket as an RxJava mapping from a ticketer session. It decodes
 * the ticket's Base64 JSON payload, then signs the ticket reference, a hex time offset and the
 * description with HMAC-SHA1 under the session secret. It then joins payload fields, that time,
 * the signature and the session counter with commas.
 */
package co.zenbevo.android.lib.ticketer.impl

import android.util.Base64
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.ticketer.TicketerException
import co.zenbevo.android.lib.ticketer.models.TicketerBarcodePayload
import co.zenbevo.android.lib.ticketer.models.TicketerSessionModel
import io.reactivex.rxjava3.functions.Function
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class TicketerQrGenerator(
    private val manager: ZenbeVoTicketerManager,
    private val ticket: TicketModel
) : Function<TicketerSessionModel, String> {
    override fun apply(s: TicketerSessionModel): String {
        // Uses the source's time when it is set, otherwise the manager's clock.
        val currentTime = manager.ticketerSource.currentDateTime ?: DateTimeUtils.currentTime(manager.clock)
        // Only ticketer barcode tickets can be encoded; any other type fails at once.
        if (ticket.validationType != ValidationType.TicketerBarcode) throw TicketerException(null)
        // The validation payload is Base64-encoded JSON
        val payload = try {
            ticket.validationPayload?.let {
                JsonUtxDefaults.defaultJson.decodeFromString(
                    TicketerBarcodePayload.serializer(),
                    String(Base64.decode(it, Base64.DEFAULT))
                )
            }
        } catch (e: Exception) {
            // Bad Base64 or JSON is wrapped here; a missing payload also throws, through the elvis
            // below.
            throw TicketerException(e)
        } ?: throw TicketerException(null)
        val session = s.session
        val secret = session.secret
        // Seconds since the ticketer epoch, written in hex
        val currentTimeInEpoch = currentTime.toEpochSecond() - manager.ticketerEpoch.value.toEpochSecond()
        // For example, 255 seconds after the epoch gives "ff"; the same offset from the same
        // current time appears again in the output, so the two always match.
        val messageToSign = listOf(payload.ticketRef, currentTimeInEpoch.toString(16), payload.description)
            .joinToString(",")
            .toByteArray()
        // The secret becomes key bytes as UTF-8.
        val signature = Mac.getInstance("HmacSHA1")
            .apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
            .doFinal(messageToSign)
            .run { Base64.encodeToString(this, 2) }
        // Fifteen fields in fixed order; null fields become empty but keep their commas, so
        // positions stay fixed.
        return listOf(
            payload.ticketId,
            payload.title,
            payload.subTitle,
            payload.description,
            payload.ticketRef,
            payload.bundleId,
            payload.agencyId,
            payload.productVariantPrice,
            payload.purchasePrice,
            (currentTime.toEpochSecond() - manager.ticketerEpoch.value.toEpochSecond())
                .toString(16),
            payload.productId,
            payload.productVariantId,
            signature,
            session.counter.toString(),
            payload.activationExpiryDuration
        ).joinToString(",", transform = NullToEmptyString)
    }
}
