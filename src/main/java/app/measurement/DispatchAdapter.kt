package app.measurement

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureResult
import android.util.Base64
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.e_2
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.utils.executor.b_2
import app.arrivals.panel.DisruptionItem
import app.arrivals.panel.InfoPanelAdapter
import app.arrivals.panel.MultiRowViewHolder
import app.dispatch.WorkSpecKey
import app.misc.ReferenceArray
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.rx2.ResponseMapper
import app.util2.DateTimeUtils
import app.util2.DebugLog
import app.vehicle.DvdRepository
import app.vehicle2.ItemMapper
import app.vehicle2.VehicleDetailsViewModel
import app.workdb.WorkSpecRecord
import camera.CaptureResultSource
import camera.CaptureTags
import cameracompat.AvailabilityCallbackAdapter
import cameracompat.CameraExecutorHolder
import cameracompat.ExecutorStateCallback
import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.purchase_api.model.CheckoutResponseModel
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel
import co.zenbevo.android.lib.utqr.UtQrException
import co.zenbevo.android.lib.utqr.impl.UtQrManager
import co.zenbevo.android.lib.utqr.models.UtQrSessionModel
import co.zenbevo.android.lib.utqr.models.UtQrTicketPayload
import converter.StringSerializer
import encoders.Base64Holder
import http.Call
import http.Callback
import http.Converter
import http.ExecutorCallbackCall
import http.Response
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import jca.HelperFactory
import keyconverter.KeyConverter
import network.ResponseBody
import pem.PemHeader
import pem.PemObject
import pem.PemObjectParser
import pemkeys.PemKeyPair
import pemkeys.PemReader
import purchase.PurchaseService
import runnables.CallbackRunnable
import app.lambdas.Deserializer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.StringReader
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Collections
import java.util.Optional
import java.util.concurrent.Executor
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import org.bouncycastle.openssl.PEMException
import org.bouncycastle.util.encoders.DecoderException

class DispatchAdapter: Function<Any, Any>, Callback<Any?>, Converter<Any?, Any?>, CaptureResultSource {

    @JvmField
    val kind: Int
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor (primary: Any?, kind: Int, secondary: Any?) : this(kind, secondary, primary, false)

    constructor(kind: Int) : this(kind, null, null, false) {
        when (kind) {
            2 -> {}
            5 -> {
                this.primary = Any()
                this.secondary = LinkedHashMap<Any, Any>()
            }
            else -> {
                this.primary = ReferenceArray(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
             }
        }
    }

    constructor(context: Context, executorHolder: CameraExecutorHolder) : this(10, null, null, false) {
        this.primary = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        this.secondary = executorHolder
    }

    fun containsKey2(id: WorkSpecKey?): Boolean = synchronized(this.primary!!) { (this.secondary as LinkedHashMap<Any, Any>).containsKey(id) }

    override fun apply(input: Any): Any {
        return when (kind) {
            3 -> {
                // Builds the signed, deflated and Base64 encoded UtQr barcode of a ticket.
                val session = input as UtQrSessionModel
                val time = DateTimeUtils.now((this.primary as UtQrManager).clock)
                val ticket = this.secondary as TicketModel
                if (ticket.validationType != ValidationType.UTBarcode) {
                    throw UtQrException(null)
                }
                val payload: UtQrTicketPayload? = try {
                    val encodedPayload = ticket.barcodePayload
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
                val timeHex = time.toEpochSecond().toString(16)
                val keyPem = session.signingKey.pem
                val version = payload.version
                val issuer = payload.issuer
                val ticketReference = payload.ticketReference
                val product = payload.product
                var fields = listOf(version.toString(), issuer.uppercase(), ticketReference.uppercase(), product.uppercase())
                val extensionDetail = payload.extensionDetail
                val extension = payload.extension
                if (version > 2) {
                    fields = fields + listOf(extension.uppercase(), extensionDetail?.uppercase() ?: "")
                }
                val originCode = payload.originCode
                val destinationCode = payload.destinationCode
                val signedData = (fields + listOf(originCode.uppercase(), destinationCode.uppercase(), timeHex.uppercase(), payload.extraData))
                    .joinToString("\n")
                    .encodeToByteArray()

                // Reads the first PEM block of the key text.
                val pemReader = PemReader(StringReader(keyPem))
                var line: String?
                do {
                    line = pemReader.readLine()
                } while (line != null && !line.startsWith("-----BEGIN "))
                var pemObject: PemObject? = null
                if (line != null) {
                    val typeLine = line.substring(11)
                    val dashIndex = typeLine.indexOf('-')
                    if (dashIndex > 0 && typeLine.endsWith("-----") && typeLine.length - dashIndex == 5) {
                        val type = typeLine.substring(0, dashIndex)
                        val endMarker = "-----END $type"
                        val buffer = StringBuffer()
                        val headers = ArrayList<PemHeader>()
                        var contentLine: String?
                        while (true) {
                            contentLine = pemReader.readLine()
                            if (contentLine == null) {
                                break
                            }
                            val colonIndex = contentLine.indexOf(':')
                            if (colonIndex >= 0) {
                                val headerName = contentLine.substring(0, colonIndex)
                                val headerValue = contentLine.substring(colonIndex + 1).trim { it <= ' ' }
                                val header = PemHeader()
                                header.name = headerName
                                header.value = headerValue
                                headers.add(header)
                            } else {
                                if (contentLine.indexOf(endMarker) != -1) {
                                    break
                                }
                                buffer.append(contentLine.trim { it <= ' ' })
                            }
                        }
                        if (contentLine == null) {
                            throw IOException("$endMarker not found")
                        }
                        val encodedContent = buffer.toString()
                        val stream = ByteArrayOutputStream(encodedContent.length / 4 * 3)
                        try {
                            Base64Holder.encoder.decode(encodedContent, stream)
                        } catch (e: Exception) {
                            throw DecoderException(e, "unable to decode base64 string: " + e.message)
                        }
                        val content = stream.toByteArray()
                        val block = PemObject()
                        block.type = type
                        block.headers = Collections.unmodifiableList(headers)
                        block.content = content
                        pemObject = block
                    }
                }
                var parsed: Any? = null
                if (pemObject != null) {
                    val type = pemObject.type
                    val parser = pemReader.parsers[type] ?: throw IOException("unrecognised object: $type")
                    parsed = (parser as PemObjectParser).parseObject(pemObject)
                }
                val keyInfo = (parsed as PemKeyPair).privateKeyInfo
                val converter = KeyConverter()
                converter.helper = HelperFactory(5)
                val privateKey: PrivateKey = try {
                    val factory = converter.getKeyFactory(keyInfo.privateKeyAlgorithm)
                    factory.generatePrivate(PKCS8EncodedKeySpec(keyInfo.encoded))
                } catch (e: Exception) {
                    throw PEMException(e, "unable to convert key pair: " + e.message)
                }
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
                    payload.extraData,
                    signature
                ).joinToString(",")
                val compressed = ByteArrayOutputStream()
                val deflater = Deflater(8, true)
                val deflaterStream = DeflaterOutputStream(compressed, deflater)
                deflaterStream.write(barcodeText.encodeToByteArray())
                deflaterStream.close()
                Base64.encodeToString(compressed.toByteArray(), Base64.NO_WRAP)
            }
            6 -> {
                val item = (this.primary as InfoPanelAdapter).itemProvider.items()[(this.secondary as MultiRowViewHolder).bindingAdapterPosition]
                if (item is DisruptionItem) {
                    Observable.s(item)
                } else ObservableNever.INSTANCE
            }
            9 -> {
                val response = input as CheckoutResponseModel
                val basketId = (this.secondary as CheckoutRequestModel).basketId
                PurchaseService.completeCheckout(this.primary as PurchaseService, basketId, response.checkoutId)
            }
            else -> {
                val tag = (input as Optional<*>).orElse(null) as String?
                if (tag != null) {
                    val detailsSubject = (this.primary as VehicleDetailsViewModel).detailsSubject
                    val current = detailsSubject.G() as ValueHolder?
                    val vehicleDetailsModel = if (current != null) current.data() as VehicleDetailsModel? else null
                    detailsSubject.onNext(LoadingState(vehicleDetailsModel))
                    val details = (this.secondary as DvdRepository).dvdApi.getVehicleDetails(tag)
                    val scheduler = Schedulers.io()
                    val mapped = details.i(scheduler).f(scheduler).e(ItemMapper.successMapper)
                    SingleOnErrorReturn(mapped, ResponseMapper(3), null)
                } else Single.d(Success(null))
            }
        }
    }

    override fun getTagBundle(): CaptureTags {
        return this.primary as CaptureTags
    }

    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val serializer = this.secondary as StringSerializer
        val loader = this.primary as Deserializer<Any?>
        val text = body.string()
        return serializer.format.decodeFromString(loader, text)
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getEmptySet(): Set<Any> {
        return Collections.emptySet()
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun getCharacteristics(cameraId: String): CameraCharacteristics {
        return try {
            (this.primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    @Throws(CameraAccessExceptionCompat::class)
    fun openCamera2(cameraId: String, stateCallbackExecutor: Executor, callback: CameraDevice.StateCallback) {
        val stateCallback = ExecutorStateCallback(stateCallbackExecutor, callback)
        val executorHolder = this.secondary as CameraExecutorHolder
        try {
            (this.primary as CameraManager).openCamera(cameraId, stateCallback, executorHolder.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e)
        }
    }

    override fun getAwbState(): CameraCaptureMetaData.AwbState {
        return when (val state = (this.secondary as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE)) {
            null -> CameraCaptureMetaData.AwbState.UNKNOWN
            0 -> CameraCaptureMetaData.AwbState.INACTIVE
            1 -> CameraCaptureMetaData.AwbState.METERING
            2 -> CameraCaptureMetaData.AwbState.CONVERGED
            3 -> CameraCaptureMetaData.AwbState.LOCKED
            else -> {
                DebugLog.d("C2CameraCaptureResult", "Undefined awb state: $state")
                CameraCaptureMetaData.AwbState.UNKNOWN
            }
        }
    }

    override fun getTimestamp(): Long {
        val timestamp = (this.secondary as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP)
        return if (timestamp == null) -1L else timestamp
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (this.secondary as ExecutorCallbackCall).callbackExecutor.execute(CallbackRunnable(this, this.primary as Callback<Any?>, response, 19))
    }

    override fun getCaptureResult(): CaptureResult {
        return this.secondary as CaptureResult
    }

    override fun getAeState(): CameraCaptureMetaData.AeState {
        return when (val state = (this.secondary as CaptureResult).get(CaptureResult.CONTROL_AE_STATE)) {
            null -> CameraCaptureMetaData.AeState.UNKNOWN
            0 -> CameraCaptureMetaData.AeState.INACTIVE
            1, 5 -> CameraCaptureMetaData.AeState.SEARCHING
            2 -> CameraCaptureMetaData.AeState.CONVERGED
            3 -> CameraCaptureMetaData.AeState.LOCKED
            4 -> CameraCaptureMetaData.AeState.FLASH_REQUIRED
            else -> {
                DebugLog.d("C2CameraCaptureResult", "Undefined ae state: $state")
                CameraCaptureMetaData.AeState.UNKNOWN
            }
        }
    }

    override fun getAfState(): CameraCaptureMetaData.AfState {
        return when (val state = (this.secondary as CaptureResult).get(CaptureResult.CONTROL_AF_STATE)) {
            null -> CameraCaptureMetaData.AfState.UNKNOWN
            0 -> CameraCaptureMetaData.AfState.INACTIVE
            1, 3 -> CameraCaptureMetaData.AfState.SCANNING
            2 -> CameraCaptureMetaData.AfState.PASSIVE_FOCUSED
            4 -> CameraCaptureMetaData.AfState.LOCKED_FOCUSED
            5 -> CameraCaptureMetaData.AfState.LOCKED_NOT_FOCUSED
            6 -> CameraCaptureMetaData.AfState.PASSIVE_NOT_FOCUSED
            else -> {
                DebugLog.d("C2CameraCaptureResult", "Undefined af state: $state")
                CameraCaptureMetaData.AfState.UNKNOWN
            }
        }
    }

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        (this.secondary as ExecutorCallbackCall).callbackExecutor.execute(CallbackRunnable(this, this.primary as Callback<Any?>, throwable, 20))
    }

    fun registerAvailability(executor: b_2, callback: e_2) {
        var adapter: AvailabilityCallbackAdapter? = null
        val executorHolder = this.secondary as CameraExecutorHolder
        synchronized(executorHolder.availabilityMap) {
            adapter = executorHolder.availabilityMap[callback]
            if (adapter == null) {
                adapter = AvailabilityCallbackAdapter(executor, callback)
                executorHolder.availabilityMap[callback] = adapter!!
            }
        }
        (this.primary as CameraManager).registerAvailabilityCallback(adapter!!, executorHolder.handler)
    }

    fun takeByWorkSpecId(workSpecId: String): List<WorkSpecRecord> {
        return synchronized(this.primary!!) {
            val map = this.secondary as LinkedHashMap<WorkSpecKey, WorkSpecRecord>
            val lhm = LinkedHashMap<WorkSpecKey, WorkSpecRecord>()
            for ((key, value) in map) {
                if (key.workSpecId == workSpecId) {
                    lhm[key] = value
                }
            }
            for ((key) in lhm) {
                map.remove(key)
            }
            lhm.values.toList()
        }
    }

    fun remove2(id: WorkSpecKey): WorkSpecRecord? {
        return synchronized(this.primary!!) {
            (this.secondary as LinkedHashMap<WorkSpecKey, WorkSpecRecord>).remove(id)
        }
    }

    fun getOrCreate(id: WorkSpecKey): WorkSpecRecord {
        return synchronized(this.primary!!) {
            val map = this.secondary as LinkedHashMap<WorkSpecKey, WorkSpecRecord>
            map.getOrPut(id, { WorkSpecRecord(id) })
        }
    }

    fun unregisterAvailability(callback: CameraManager.AvailabilityCallback?) {
        val availabilityCallbackAdapter = if (callback != null) {
            val executorHolder = this.secondary as CameraExecutorHolder
            synchronized (executorHolder.availabilityMap) {
                executorHolder.availabilityMap.remove(callback)
            }
        } else null
        availabilityCallbackAdapter?.release()

        (this.primary as CameraManager).unregisterAvailabilityCallback(availabilityCallbackAdapter)
    }
}
