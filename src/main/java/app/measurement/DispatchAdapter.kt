/*
 * Acts as an RxJava mapping function whose behaviour is picked by an integer kind, with two
 * untyped fields carrying the objects each branch needs. Kind 3 turns a UtQr session into a
 * barcode string for a ticket: it decodes the ticket's Base64 JSON payload, signs a newline-joined
 * field list with the session's PEM key, then deflates and Base64 encodes a comma-joined text
 * ending in the signature. Kind 9 completes a checkout through PurchaseService from a checkout
 * response. Callers must set primary and secondary to the types the chosen kind casts them to.
 */
package app.measurement

import android.util.Base64
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.purchase_api.model.CheckoutResponseModel
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel
import co.zenbevo.android.lib.utqr.UtQrException
import co.zenbevo.android.lib.utqr.impl.UtQrManager
import co.zenbevo.android.lib.utqr.models.UtQrSessionModel
import co.zenbevo.android.lib.utqr.models.UtQrTicketPayload
import io.reactivex.rxjava3.functions.Function
import org.bouncycastle.openssl.PEMKeyPair
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter
import purchase.PurchaseService
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringReader
import java.security.PrivateKey
import java.security.Signature
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import org.bouncycastle.openssl.PEMException
import app.arrivals.panel.DisruptionItem
import app.arrivals.panel.InfoPanelAdapter
import app.arrivals.panel.MultiRowViewHolder
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.vehicle.DvdRepository
import app.vehicle2.ItemMapper
import app.vehicle2.VehicleDetailsViewModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import pem.PemObject
import pem.PemObjectParser
import app.lambdas.Deserializer
import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureResult
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.impl.CameraCaptureMetaData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import org.bouncycastle.util.encoders.DecoderException

class DispatchAdapter: Function<Any, Any> {

    /**
     * Selects the branch in apply: 3 or 9; any other value makes apply throw
     * IllegalStateException.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the UtQrManager for kind 3 or the PurchaseService for kind 9; it is read only inside
     * apply, so it may be reassigned before the function runs.
     */
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes the two objects in the opposite order: DispatchAdapter(a, 3, b) builds the same object
     * as DispatchAdapter(3, b, a, false), with b as primary.
     */
    constructor (primary: Any?, kind: Int, secondary: Any?) : this(kind, secondary, primary, false)

    override fun apply(input: Any): Any {
        return when (kind) {
            3 -> {
                // Builds the signed, deflated and Base64 encoded UtQr barcode of a ticket.
                val session = input as UtQrSessionModel
                // The time comes from the manager's clock, so a fixed clock gives repeatable
                // barcodes.
                val time = DateTimeUtils.now((this.primary as UtQrManager).clock)
                val ticket = this.secondary as TicketModel
                // Only tickets validated by UT barcode carry a payload this branch can read;
                // others fail before any decoding.
                if (ticket.validationType != ValidationType.UTBarcode) {
                    throw UtQrException(null)
                }
                // Base64 and JSON errors are wrapped in UtQrException, and a missing payload
                // becomes null and throws below, so callers see one exception type for unreadable
                // tickets.
                val payload: UtQrTicketPayload? = try {
                    val encodedPayload = ticket.validationPayload
                    if (encodedPayload != null) {
                        val bytes = Base64.decode(encodedPayload, Base64.DEFAULT)
                        JsonUtxDefaults.defaultJson.decodeFromString(UtQrTicketPayload.serializer(), String(bytes, Charsets.UTF_8))
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    throw UtQrException(e)
                }
                if (payload == null) {
                    throw UtQrException(null)
                }
                // Epoch seconds in lowercase hex, upper-cased where used: 255 seconds gives "ff",
                // then "FF".
                val timeHex = time.toEpochSecond().toString(16)
                val keyPem = session.session.key
                val version = payload.version
                val issuer = payload.operatorId
                val ticketReference = payload.ticketId
                val product = payload.passengerId
                var fields = listOf(version.toString(), issuer.uppercase(), ticketReference.uppercase(), product.uppercase())
                val extensionDetail = payload.subProductId
                val extension = payload.productId
                // The two extension fields enter the signed text only from version 3 on: version 2
                // signs eight lines, version 3 signs ten, while the barcode text below always has
                // eleven entries.
                if (version > 2) {
                    fields = fields + listOf(extension.uppercase(), extensionDetail?.uppercase() ?: "")
                }
                val originCode = payload.validFrom
                val destinationCode = payload.validTo
                // Signed data is joined by newlines and the barcode by commas, and
                // serverVerification is never upper-cased, so a verifier must rebuild exactly this
                // text.
                val signedData = (fields + listOf(originCode.uppercase(), destinationCode.uppercase(), timeHex.uppercase(), payload.serverVerification))
                    .joinToString("\n")
                    .encodeToByteArray()

                // Reads the first PEM object of the key text: a key pair, whose private key signs.
                val parsed: Any? = PEMParser(StringReader(keyPem)).use { it.readObject() }
                    ?: throw IOException("no PEM object in the signing key")
                // The key text must hold a key pair; a PEM holding only a private key makes this
                // cast throw ClassCastException.
                val keyInfo = (parsed as PEMKeyPair).privateKeyInfo
                val privateKey: PrivateKey = try {
                    JcaPEMKeyConverter().getPrivateKey(keyInfo)
                } catch (e: Exception) {
                    throw PEMException("unable to convert key pair: " + e.message, e)
                }
                // Signs a SHA-256 digest with RSA, so a non-RSA key makes initSign throw.
                val signer = Signature.getInstance("SHA256withRSA")
                signer.initSign(privateKey)
                signer.update(signedData)
                val signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP)

                val barcodeText = listOf(
                    version.toString(),
                    issuer.uppercase(),
                    ticketReference.uppercase(),
                    product.uppercase(),
                    extension.uppercase(),
                    extensionDetail?.uppercase() ?: "",
                    originCode.uppercase(),
                    destinationCode.uppercase(),
                    timeHex.uppercase(),
                    payload.serverVerification,
                    signature
                ).joinToString(",")
                val compressed = ByteArrayOutputStream()
                // Level 8 with nowrap set, so the output is raw deflate data with no zlib header
                // or checksum.
                val deflater = Deflater(8, true)
                val deflaterStream = DeflaterOutputStream(compressed, deflater)
                deflaterStream.write(barcodeText.encodeToByteArray())
                // Closing finishes the deflate stream and writes its last bytes; reading
                // compressed before this would give truncated data.
                deflaterStream.close()
                // A Deflater passed in is not ended by the stream's close, so its native memory is
                // released here.
                deflater.end()
                Base64.encodeToString(compressed.toByteArray(), Base64.NO_WRAP)
            }
            9 -> {
                val response = input as CheckoutResponseModel
                val basketId = (this.secondary as CheckoutRequestModel).basketId
                // Pairs the request's basket with the checkout id from the response; the call's
                // result is what the function emits.
                PurchaseService.completeCheckout(this.primary as PurchaseService, basketId, response.checkoutId)
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
