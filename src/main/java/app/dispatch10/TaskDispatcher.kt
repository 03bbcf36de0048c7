/*
 * Bundles many unrelated jobs in one class. Each constructor sets a kind number and a single
 * target object, and every method later casts that target to the type it needs. The targets
 * include an output stream for tag, length and content encoding, a SecretKey for AES-GCM with one
 * delayed retry, a keyset builder or key manager for key creation and parsing, a Reed-Solomon
 * decoder, and views or services for callbacks. apply and test switch on the kind to decide what a
 * call means. A call whose cast does not match the constructor's target throws, so each instance
 * serves only the calls its constructor prepared.
 */
package app.dispatch10

import accessibility.ViewCommand

import android.app.Application
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.camera.camera2.internal.CaptureSession
import androidx.viewpager2.widget.ViewPager2

import appconfig.AppConfig
import appconfig.ConfigProvider

import asn1.DerWriter
import asn1.DlWriter
import asn1.EncodableObject
import asn1.PrimitiveObject

import barcode.BarcodeOptions

import callbacks.ResultCallback

import cameradevice.CameraDeviceApi24
import cameradevice.CameraDeviceApi28
import cameradevice.CameraHandlerParams
import cameradevicebase.CameraDeviceBase
import camerautil.SessionOpener

import co.zenbevo.android.lib.barcode_generator.impl.BarcodeGeneratorImpl
import co.zenbevo.android.lib.dialog_manager.content.ProgressDialogContent
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.icon_api.impl.IconManagerImpl
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType
import co.zenbevo.android.lib.transit_api.impl.TransitApiImpl
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import co.zenbevo.android.lib.utils.sensors.SensorMonitor
import co.zenbevo.android.lib.utqr.impl.UtqrEncoder

import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException

import composestate.ReadableState
import composestate.StatePolicies
import androidx.compose.runtime.mutableStateOf
import com.google.crypto.tink.shaded.protobuf.MessageLite
import app.resource.ValueHolder

import composite.CompositeFunction

import connect.ConnectHolder

import displaystate.DisplayActive
import displaystate.DisplayInactive
import displaystate.DisplayState

import emoji.EmojiLoader
import emojicallback.LoadStateCallback

import errorcorrection.CorrectionDecoder

import fixedstate.FixedState

import formatting.FormatLambdas

import futurehelpers.FutureHelpers
import futures.FutureListener
import futures.FutureResult
import futures.FutureSource
import futures.ResultFuture

import galois.GaloisFields

import geo.BoundingArea

import gmsapi.ClientCall

import iconfactory.IconFactoryImpl
import icons.ColoredIconSpec
import icons.IconStyle
import icons.PlainIconSpec

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorNext

import java.io.IOException
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.ProviderException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.time.Duration
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

import keymanager.Decrypter
import keymanager.KeyRegistry

import keyproto.KeyDataProto
import com.google.crypto.tink.proto.Keyset.Key
import keyproto.KeyTemplateProto
import com.google.crypto.tink.proto.Keyset
import keyproto.KeysetProtoBuilder

import keytype.InternalKeyManager

import pagerhelper.PagerAccessibility

import resource.Resource

import stoppanel.CustomLinkItem
import stoppanel.CycleHireItem
import stoppanel.StopPanelData
import stoppanel.StopPanelLambdas
import stoppanel.StopPanelState
import stoppanel.StopPanelViewModel
import stoppanelview.StopPanelBinder

import stops.StopLambdas
import stops.StopSource

import support.CameraLogger
import support.Clocks
import support.ResourceMaps

import travel.nornerio.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.nornerio.app.activities.ticket.ticketDisplay.TicketDisplayFragment

import util.ColorParser
import util.DistanceText
import util.IconColors
import util.IconSpec
import util.PreferenceStore
import util.StopColors
import util.TaskLists

import viewinsets.InsetsListener
import viewinsets.WindowInsetsHolder

import wallet.ParcelWriter
import wallet.WalletCallbacks
import wallet.WalletClient
import wallet.WalletService

/**
 * Implements many callback interfaces at once, but only the ones whose target cast matches the
 * constructor used can run on a given instance.
 */
class TaskDispatcher : TaskContinuation, Function<Any, Any>, ClientCall, ViewCommand, Decrypter, FutureListener,
    Predicate<Any>, ResultCallback, InsetsListener {

    /** The calls waiting for their answer, by request id (Play services' Rpc response callbacks). */
    @JvmField
    val pending: MutableMap<String, Any?> = HashMap()

    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val publisher_value: Int

    /**
     * The one object every behaviour acts on. Its runtime type depends on the constructor, from a
     * SecretKey or keyset builder to a fragment or capture session. Methods cast it without
     * checking.
     */
    @JvmField
    var target: Any? = null

    /** The insets a collapsing toolbar last kept (the insets listener). */
    private var lastInsets: Any? = null

    /**
     * Sets only the kind. target stays null unless assigned later through the public field.
     */
    constructor(kind: Int) {
        publisher_value = kind
    }

    constructor(kind: Int, target: Any?) {
        publisher_value = kind
        this.target = target
    }

    /**
     * The flag is never read. The kind is fixed at 9 and target stays null.
     */
    constructor(publisher: Boolean) {
        publisher_value = 9
    }

    /**
     * Rejects a primitive class the manager has no factory for, but Void is accepted regardless.
     * On success the manager becomes the target that parseKeyData uses.
     */
    constructor(keyManager: InternalKeyManager, primitiveClass: Class<*>) {
        publisher_value = 6
        if (!keyManager.primitiveFactories.keys.contains(primitiveClass) && Void::class.java != primitiveClass) {
            throw IllegalArgumentException(
                "Given internalKeyMananger " + keyManager.toString() +
                    " does not support primitive class " + primitiveClass.name
            )
        }
        target = keyManager
    }

    /**
     * The target is a Reed-Solomon decoder over the maxi code Galois field, which correctErrors
     * uses.
     */
    constructor() {
        publisher_value = 20
        target = CorrectionDecoder(28, GaloisFields.maxiCodeField)
    }

    /**
     * Picks a device wrapper by API level. API 28 and up wraps the device with no handler
     * parameters, while lower levels pass the handler. Example: on API 26 the target is a
     * CameraDeviceApi24.
     */
    constructor(device: CameraDevice, handler: Handler) {
        publisher_value = 26
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            target = CameraDeviceApi28(Objects.requireNonNull(device), null)
        } else if (sdk >= 24) {
            target = CameraDeviceApi24(device, CameraHandlerParams(handler))
        } else {
            target = CameraDeviceBase(device, CameraHandlerParams(handler))
        }
    }

    @Throws(
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableKeyException::class,
    )
    /**
     * Loads the key with no password. A missing alias yields null and throws InvalidKeyException,
     * so a constructed instance holds a non-null key for the AES-GCM methods.
     */
    constructor(alias: String, keyStore: KeyStore) {
        publisher_value = 10
        target = keyStore.getKey(alias, null) as SecretKey?
        if (target == null) {
            throw InvalidKeyException("Keystore cannot load the key with ID: $alias")
        }
    }

    /**
     * createNewKey gives the key an unused random id, and the key is appended without becoming
     * primary. setPrimaryKey is a separate step.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun addKey(keyTemplate: KeyTemplateProto) {
        val key = createNewKey(keyTemplate)
        val builder = target as KeysetProtoBuilder
        builder.addKey(key)
    }

    /**
     * Every encoding method ends in these two raw writers, so output goes to whatever stream the
     * target holds.
     */
    @Throws(IOException::class)
    fun writeRawByte(value: Int) =
        (target as OutputStream).write(value)

    @Throws(IOException::class)
    fun writeRawBytes(value: ByteArray, offset: Int, length: Int) =
        (target as OutputStream).write(value, offset, length)

    /**
     * Runs under the session lock so the state check and closing cannot interleave with other
     * session work. The opener is stopped in every case. The session is finished only when its
     * state ordinal is 3, 5 or 6 and the failure is not a cancellation, so a cancelled open is
     * neither logged nor closed here.
     */
    override fun onFailure(error: Throwable) {
        val session = target as CaptureSession
        synchronized(session.lock) {
            (session.opener as SessionOpener).stop()
            val ordinal = session.state.ordinal
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && error !is CancellationException) {
                CameraLogger.warn("CaptureSession", "Opening session with fail " + session.state, error)
                session.finishClose()
            }
        }
    }

    /**
     * Converts each element to its primitive form and has it encode itself back into this writer,
     * with tag writing requested.
     */
    @Throws(IOException::class)
    fun writeElements(elements: Array<EncodableObject>) {
        for (element in elements) {
            element.toPrimitive().encode(this, true)
        }
    }

    /**
     * Stores the insets only while the layout fits system windows, and null otherwise. A layout
     * pass is requested only when that stored value changes, so receiving the same insets twice
     * causes one relayout. The returned insets have their system window part consumed.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        val layout = target as CollapsingToolbarLayout
        val newInsets = if (layout.fitsSystemWindows) insets else null
        if (!Objects.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            layout.requestLayout()
        }
        return insets.consumeSystemWindowInsets()
    }

    /**
     * Writes a definite-length encoding: one tag byte when withTag, then the length from
     * writeRawVarint32, then the contents. Example: tag 4 with 3 content bytes gives 04 03 and the
     * three bytes, five in total, matching lengthPrefixedSize(3, true).
     */
    @Throws(IOException::class)
    fun writeEncoded(withTag: Boolean, tag: Int, contents: ByteArray) {
        writeTag(tag, withTag)
        writeRawVarint32(contents.size)
        writeRawBytes(contents, 0, contents.size)
    }

    /**
     * Writes an indefinite-length encoding: the tag, the single length byte 0x80, each element,
     * then two zero bytes as the end-of-contents marker.
     */
    @Throws(IOException::class)
    fun writeEncodedIndef(withTag: Boolean, tag: Int, elements: Array<EncodableObject>) {
        writeTag(tag, withTag)
        writeRawByte(128)
        writeElements(elements)
        writeRawByte(0)
        writeRawByte(0)
    }

    /**
     * Tags below 31 share one identifier byte with the flags. Larger tags get a first byte of
     * flags or 0x1f, followed by base-128 digits built right to left in a six-byte buffer, with
     * the high bit set on every digit but the last. Example: tag 200 gives flags|0x1f, 0x81, 0x48,
     * three bytes, as tagSize(200) reports.
     */
    @Throws(IOException::class)
    fun writeIdentifier(flags: Int, tag: Int) {
        var tagNo = tag
        if (tagNo < 31) {
            writeRawByte(flags or tagNo)
        } else {
            val bytes = ByteArray(6)
            var pos = 5
            bytes[5] = (tagNo and 0x7f).toByte()
            while (tagNo > 127) {
                tagNo = tagNo ushr 7
                pos--
                bytes[pos] = (tagNo and 0x7f or 0x80).toByte()
            }
            pos--
            bytes[pos] = (flags or 0x1f).toByte()
            writeRawBytes(bytes, pos, 6 - pos)
        }
    }

    /**
     * Writes the tag as one raw byte, so only its low eight bits reach the stream. Multi-byte tags
     * go through writeIdentifier instead.
     */
    @Throws(IOException::class)
    fun writeTag(tag: Int, withTag: Boolean) {
        if (withTag) {
            writeRawByte(tag)
        }
    }

    @Throws(IOException::class)
    fun writePrimitive(primitive: PrimitiveObject) {
        primitive.encode(this, true)
    }

    /**
     * Each primitive encodes itself back into this writer, with its tag included.
     */
    @Throws(IOException::class)
    fun writePrimitives(primitives: Array<PrimitiveObject>) {
        for (primitive in primitives) {
            primitive.encode(this, true)
        }
    }

    /**
     * The kind decides the meaning of the call. Kind 2 returns the target and ignores the input, 5
     * turns a string into a barcode with default options, and 8 builds stop panel state. Kind 13
     * returns the binder's model, 14 filters stops to an area, 16 maps resource data through a
     * stop source, and 22 picks a sensor stream. Any other kind returns the target's connect
     * value.
     */
    override fun apply(o: Any): Any {
        return when (publisher_value) {
            2 -> target as VehicleDisplayListModel
            5 -> {
                val value = o as String
                val encoder = target as UtqrEncoder
                val options = BarcodeOptions()
                (encoder.barcodeGenerator as BarcodeGeneratorImpl).generateBarcode(value, options)
            }
            8 -> {
                val data = o as StopPanelData
                // checkNotNull throws IllegalStateException when the stop or the saved flag is
                // missing, so panel data must carry both before reaching this branch.
                val stop = checkNotNull(data.stop)
                val isSaved = checkNotNull(data.isSaved)
                val viewModel = target as StopPanelViewModel
                val iconFactory = viewModel.iconFactory
                val application = viewModel.getApplication<Application>()
                val iconManager = viewModel.iconManager
                val style = IconStyle.DEFAULT
                val icon = stop.icon
                val iconId = icon?.iconId
                val iconSpec: IconSpec
                // The stop's own icon is used only if it has an id and the icon manager can load a
                // drawable for it. A parsable colour then gives a coloured spec, and no colour
                // gives a plain one. Every other case falls back to a coloured spec with a
                // resolved colour and no icon id.
                if (icon != null && iconId != null && (iconManager as IconManagerImpl).loadDrawable(iconId) != null) {
                    val color = icon.color?.let { ColorParser.parse(it) }
                    iconSpec = if (color != null) {
                        ColoredIconSpec(style, color.toInt(), iconId, null, StopColors.colorOf(stop))
                    } else {
                        PlainIconSpec(style, iconId, null, StopColors.colorOf(stop))
                    }
                } else {
                    iconSpec = ColoredIconSpec(
                        style,
                        IconColors.resolve(icon, application),
                        null,
                        null,
                        StopColors.colorOf(stop),
                    )
                }
                val panelIcon = (iconFactory as IconFactoryImpl).create(iconSpec)
                val displayName = data.displayName
                val name = stop.name
                val code = stop.code
                // The display name is preferred over the stop name, with the code appended in
                // parentheses when present. Example: no display name, name "Market" and code "12"
                // give "Market (12)", and without a code the title is just "Market".
                val title = code?.let { "${displayName ?: name} ($it)" } ?: (displayName ?: name)
                val walking = data.isWalking
                val location = stop.location
                val units = viewModel.units
                val userLocation = data.userLocation
                // Both distance texts need the user location and are null without it. They differ
                // only in the formatting lambda passed in.
                val distanceText = if (userLocation != null) {
                    DistanceText.format(userLocation, location, units, walking, FormatLambdas(22))
                } else {
                    null
                }
                val walkingText = if (userLocation != null) {
                    DistanceText.format(userLocation, location, units, walking, StopPanelLambdas(viewModel, 8))
                } else {
                    null
                }
                val configSource = viewModel.configSource
                val linksEnabled = ((configSource as ConfigProvider).get() as AppConfig).linksEnabled()
                val showCustomLinks = data.showCustomLinks
                // showLinks needs both the config switch and the data flag, but the items below
                // depend only on the data flag. Items can therefore be non-empty while showLinks
                // is false.
                val showLinks = linksEnabled && showCustomLinks
                // Custom links are kept only when the panel asks for them. Directions links are
                // dropped, and each remaining link is wrapped as an item.
                var items: List<Any> = stop.header?.customLinks
                    ?.takeIf { showCustomLinks }
                    ?.filter { it.type != CustomLinkType.Directions }
                    ?.map { CustomLinkItem(it) }
                    ?: emptyList()
                val type = stop.type
                val stopId = stop.id
                // For a cycle hire stop with the feature enabled, a cycle hire item goes first. It
                // is marked selected when the current selection's stop id equals this stop's id.
                if (type == TransitStopType.CycleHired && viewModel.cycleHire.isEnabled()) {
                    val selection = data.selection
                    val selected = selection?.stopId == stopId
                    items = listOf(CycleHireItem(stopId, name, selected)) + items
                }
                // The expanded state is read from a per-stop key. When that key is absent, the
                // shared fallback preference decides, and it defaults to true.
                val preferences = PreferenceStore.of(viewModel.getApplication<Application>())
                val linksExpanded = preferences.getBoolean(
                    "panel_custom_links_expanded_$stopId",
                    preferences.getBoolean("panel_custom_links_expanded_fallback", true),
                )
                // Extra info needs both the stop's flag and the config flag. The config is fetched
                // again here rather than reused.
                val extraInfo = stop.hasExtraInfo &&
                    ((configSource as ConfigProvider).get() as AppConfig).extraInfoEnabled
                val time = data.time
                StopPanelState(
                    stop.id,
                    panelIcon,
                    title,
                    isSaved,
                    distanceText,
                    walkingText,
                    showLinks,
                    items,
                    linksExpanded,
                    stop.description,
                    extraInfo,
                    time,
                )
            }
            13 -> (target as StopPanelBinder).model
            14 -> {
                val resource = o as Resource
                // A resource without data is passed on with null data instead of being filtered.
                val model = resource.data as TransitStopListModel?
                val filtered = if (model != null) {
                    val area = target as BoundingArea
                    // Keeps stops whose latitude and longitude both lie within the area, bounds
                    // included. Longitude is checked only after latitude passes. Example: with
                    // latitude bounds 51.0 to 52.0, a stop at 52.0 stays and one at 52.1 is
                    // dropped.
                    TransitStopListModel(
                        model.stops.filter { stop ->
                            val location = stop.location
                            val latitude = location.latitude
                            if (area.minLatitude <= latitude && latitude <= area.maxLatitude) {
                                val longitude = location.longitude
                                area.minLongitude <= longitude && longitude <= area.maxLongitude
                            } else {
                                false
                            }
                        }
                    )
                } else {
                    null
                }
                ResourceMaps.replaceData(resource, filtered)
            }
            16 -> {
                val resource = o as Resource
                ResourceMaps.mapData(resource, StopLambdas(target as StopSource, 2))
            }
            22 -> {
                // An active display yields the sensor stream converted from its publisher, and any
                // error is replaced by the stream the fallback function returns. An inactive
                // display yields a stream that never emits.
                val observable: Observable<*> = when (o as DisplayState) {
                    is DisplayActive -> {
                        val fragment = target as TicketDisplayFragment
                        val map = (fragment.sensors as SensorMonitor).observeSensorData()
                        val publisher = ObservableFromPublisher(map)
                        val fallback = CompositeFunction(22, fragment)
                        ObservableOnErrorNext(publisher, fallback as Function<Throwable, ObservableSource<FloatArray>>)
                    }
                    is DisplayInactive -> ObservableNever.INSTANCE
                }
                observable
            }
            else -> (target as ConnectHolder).connect
        }
    }

    /**
     * Handles interleaved codewords. Corrector 0 takes every position, 1 takes even positions and
     * 2 takes odd ones, each packed into a compact array. Example: 10 data and 10 correction
     * codewords with corrector 1 give a 10-entry array from positions 0, 2 up to 18, decoded with
     * 5 correction codewords.
     */
    @Throws(ChecksumException::class)
    fun correctErrors(
        receivedBytes: ByteArray,
        xStart: Int,
        numDataCodewords: Int,
        numCodewords: Int,
        corrector: Int,
    ) {
        var countSolteByDivisor = numDataCodewords + numCodewords
        val divisor = if (corrector == 0) 1 else 2
        val codewordsInts = IntArray(countSolteByDivisor / divisor)

        for (i in 0 until countSolteByDivisor) {
            if (corrector == 0 || i % 2 == corrector - 1) {
                codewordsInts[i / divisor] = receivedBytes[xStart + i].toInt() and 255
            }
        }

        // The decoder corrects codewordsInts in place. Its failure is rethrown as
        // ChecksumException, so callers see a checksum error.
        try {
            (target as CorrectionDecoder).decode(
                numCodewords / divisor,
                codewordsInts
            )
        } catch (rse: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }

        // Only data positions are copied back, with the same parity filter, so correction bytes in
        // receivedBytes keep their received values.
        for (i in 0 until numDataCodewords) {
            if (corrector == 0 || i % 2 == corrector - 1) {
                receivedBytes[i + xStart] = codewordsInts[i / divisor].toByte()
            }
        }
    }

    /**
     * Values under 128 take one byte. Larger values are laid out big-endian, right to left, in a
     * five-byte buffer, behind a leading byte of 0x80 or the byte count. Example: 200 gives 0x81
     * 0xC8, and 300 gives 0x82 0x01 0x2C.
     */
    @Throws(IOException::class)
    fun writeRawVarint32(value: Int) {
        var length = value
        if (length >= 128) {
            var pos = 5
            val output = ByteArray(5)
            while (true) {
                val start = pos - 1
                output[start] = length.toByte()
                length = length ushr 8
                if (length == 0) {
                    pos -= 2
                    // The first byte holds the number of length bytes that follow.
                    output[pos] = ((5 - start) or 0x80).toByte()
                    writeRawBytes(output, pos, 6 - start)
                    return
                }
                pos = start
            }
        }
        writeRawByte(length)
    }

    /**
     * The input layout is a 12-byte IV, then the ciphertext with a 16-byte tag, so anything under
     * 28 bytes cannot hold both. Associated data must match what encryption used, or doFinal
     * throws.
     */
    @Throws(GeneralSecurityException::class)
    private fun decryptAesGcm(ciphertext: ByteArray, associatedData: ByteArray): ByteArray {
        if (ciphertext.size < 28) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val params = GCMParameterSpec(128, ciphertext, 0, 12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, target as SecretKey, params)
        cipher.updateAAD(associatedData)
        return cipher.doFinal(ciphertext, 12, ciphertext.size - 12)
    }

    /**
     * A ProviderException or any GeneralSecurityException, including a tag mismatch, gets exactly
     * one more attempt after a short random wait. A second failure propagates to the caller.
     */
    @Throws(GeneralSecurityException::class)
    override fun decryptWithRetry(ciphertext: ByteArray, associatedData: ByteArray): ByteArray {
        try {
            return this.decryptAesGcm(ciphertext, associatedData)
        } catch (e: ProviderException) {
            return retryDecrypt(ciphertext, associatedData, e)
        } catch (e: GeneralSecurityException) {
            return retryDecrypt(ciphertext, associatedData, e)
        }

    }

    @Throws(GeneralSecurityException::class)
    private fun retryDecrypt(
        ciphertext: ByteArray,
        associatedData: ByteArray,
        error: Exception
    ): ByteArray {
        Log.w("j", "encountered a potentially transient KeyStore error, will wait and retry", error);
        // The wait is 0 to 99 ms, because the random fraction times 100 is truncated. The second
        // attempt is not caught again.
        val delay = (Math.random() * 100.0).toInt().toLong()
        try {
            Thread.sleep(delay)
        } catch (e: InterruptedException) {
            // Retry right away when the wait is interrupted.
        }
        return this.decryptAesGcm(ciphertext, associatedData);
    }

    /**
     * The next page index is read from the view passed in, but the page changes on the target's
     * pager. When user input is disabled nothing moves, yet the method still returns true, so the
     * action is reported as handled.
     */
    override fun advancePage(v: View): Boolean {
        val page = (v as ViewPager2).currentItem + 1
        val viewPager = (target as PagerAccessibility).viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(page, true)
        }

        return true
    }

    /**
     * Uses the same single-retry scheme as decryptWithRetry.
     */
    @Throws(GeneralSecurityException::class)
    fun encryptWithRetry(plaintext: ByteArray, associatedData: ByteArray): ByteArray? {
        try {
            return this.encryptAesGcm(plaintext, associatedData)
        } catch (ex: ProviderException) {
            return retryEncrypt(plaintext, associatedData, ex)
        } catch (ex: GeneralSecurityException) {
            return retryEncrypt(plaintext, associatedData, ex)
        }

    }

    @Throws(GeneralSecurityException::class)
    private fun retryEncrypt(plaintext: ByteArray, associatedData: ByteArray, error: Exception): ByteArray? {
        Log.w("j", "encountered a potentially transient KeyStore error, will wait and retry", error);
        val delay = (Math.random() * 100.0).toInt().toLong()
        try {
            Thread.sleep(delay)
        } catch (e: InterruptedException) {
            // Retry right away when the wait is interrupted.
        }
        return encryptAesGcm(plaintext, associatedData)
    }

    /**
     * Output is the IV, the ciphertext, then a 16-byte tag, which is n + 28 bytes. The limit
     * equals Int.MAX_VALUE minus 28, so the array size cannot overflow. Mode 1 is ENCRYPT_MODE
     * with no IV given, so the provider creates one, which is then copied into the first 12 bytes.
     * Example: a 5-byte plaintext gives 33 bytes.
     */
    @Throws(GeneralSecurityException::class)
    private fun encryptAesGcm(plaintext: ByteArray, associatedData: ByteArray): ByteArray? {
        if (plaintext.size > 2147483619) {
            throw GeneralSecurityException("plaintext too long")
        } else {
            val ciphertext = ByteArray(32 + plaintext.size - 4)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(1, target as SecretKey?)
            cipher.updateAAD(associatedData)
            cipher.doFinal(plaintext, 0, plaintext.size, ciphertext, 12)
            System.arraycopy(cipher.iv, 0, ciphertext, 0, 12)
            return ciphertext
        }
    }

    override fun completeFuture(r: FutureSource, th: FutureResult) {
        FutureHelpers.complete(target as ResultFuture, th)
    }

    fun createStreamWriter() = DerWriter(11, target as OutputStream?)

    /**
     * Copies the collection held by the target into a new list before combining, so the task
     * argument is not used.
     */
    override fun toResultList(task: Task<*>): Any {
        val list = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        list.addAll(target as Collection<Any?>)
        return TaskLists.combine(list)
    }

    override fun completeExceptionally(r: FutureSource, th: Throwable) {
        FutureHelpers.fail(target as CompletableFuture<*>, th)
    }

    fun createStreamWriterOutput() = DlWriter(11, target as OutputStream?)

    /**
     * When the loader state is 1, returns a fixed true state. Otherwise it returns a mutable state
     * starting at false, which is handed with this instance to the registered init callback.
     */
    fun rememberState(): ReadableState {
        val loader = EmojiLoader.get()
        val state: ReadableState
        if (loader.loadState == 1) {
            state = FixedState(true)
        } else {
            val mutableState = mutableStateOf(false, StatePolicies.defaultPolicy)
            loader.registerInitCallback(LoadStateCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    /**
     * Builds the keyset from the builder on each call and rejects an empty one. The primary id is
     * not checked here.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getPrimaryEntry(): CompositeFunction {
        val keyset = (target as KeysetProtoBuilder).build() as Keyset
        if (keyset.keyCount <= 0) {
            throw GeneralSecurityException("empty keyset")
        }
        return CompositeFunction(1, keyset)
    }

    override fun onSuccess(result: Any?) {
        // Nothing to do once the operation succeeds.
    }

    @Synchronized
    fun hasKeyId(keyId: Int): Boolean {
        // Scans every key in the builder linearly. Callers that add keys rely on this check to
        // avoid id collisions.
        val keyset = target as KeysetProtoBuilder
        for (key in Collections.unmodifiableList(keyset.keyList)) {
            if ((key as Key).keyId == keyId)
                return true;
        }
        return false;
    }

    /**
     * Replaces an UNKNOWN_PREFIX output prefix with TINK. Each new key is ENABLED and carries an
     * id no key in the builder already uses.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun createNewKey(keyTemplate: KeyTemplateProto): Key {
        val keyData = KeyRegistry.newKeyData(keyTemplate)
        val keyId = this.generateUnusedId()
        var prefixType = keyTemplate.outputPrefixType
        if (prefixType === OutputPrefixType.UNKNOWN_PREFIX) {
            prefixType = OutputPrefixType.TINK;
        }

        val builder = com.google.crypto.tink.proto.Keyset.Key.newBuilder()
        builder.setKeyData(keyData)
        builder.setKeyId(keyId)
        builder.setStatus(KeyStatusType.ENABLED)
        builder.setOutputPrefixType(prefixType)
        return builder.build() as Key;
    }

    /**
     * Parses the serialized key format, validates it, creates the key proto, and wraps it with the
     * manager's type URL. The material type is always SYMMETRIC. Malformed bytes become
     * GeneralSecurityException "Unexpected proto", and validation errors propagate as thrown.
     */
    @Throws(GeneralSecurityException::class)
    fun parseKeyData(serializedKey: ByteString): KeyDataProto {
        val keyManager = target as InternalKeyManager
        try {
            val factory = keyManager.keyFactory()
            val parsed = factory.parse(serializedKey)
            factory.validate(parsed)
            val created = factory.create(parsed) as MessageLite
            val builder = com.google.crypto.tink.proto.KeyData.newBuilder()
            val typeUrl = keyManager.typeUrl()
            builder.setTypeUrl(typeUrl)
            val value: ByteString = created.toByteString()
            builder.setValue(value)
            builder.setKeyMaterialType(KeyMaterialType.SYMMETRIC)
            return builder.build() as KeyDataProto
        } catch (e: InvalidProtocolBufferException) {
            throw GeneralSecurityException("Unexpected proto", e)
        }
    }

    /**
     * Kind 15 tests whether the arrivals are still fresh, and 24 whether the primary alert button
     * is shown. Any other kind tests whether the previous-day button is visible.
     */
    override fun test(o: Any): Boolean {
        return when (publisher_value) {
            15 -> {
                val model = o as TransitStopArrivalListModel
                val api = target as TransitApiImpl
                val config = (api.config as ConfigProvider).get() as AppConfig
                // Example: a 30 s refresh gives 30000 ms, and an expiry factor of 2.0 gives 60000
                // ms. A model stamped t passes until now is later than t + 60 s, and exactly t +
                // 60 s still passes.
                val interval = config.arrivalsRefreshSeconds() * 1000
                val duration = Duration.ofMillis((config.arrivalsExpiryFactor * interval).toLong())
                !(model.timestamp.plus(duration).compareTo(Clocks.now(api.clock)) < 0)
            }
            24 -> (target as ProgressDialogContent).binding.alertPrimaryButton.visibility == View.VISIBLE
            else -> (target as TransitTimePickerDialogFragment).requireBinding().buttonDayPrevious.visibility ==
                View.VISIBLE
        }
    }

    /**
     * Sends the request as a one-way binder call (flag 1). The parcel carries the interface token,
     * the request, the extras and the callback binder, so the answer arrives through the callback.
     * The parcel is recycled even when transact throws.
     */
    override fun accept(client: Any?, completion: Any?) {
        val walletClient = client as WalletClient
        val holder = completion as CompletionHolder
        val request = target as IsReadyToPayRequest
        val callback = WalletCallbacks(0, holder)
        try {
            val service = walletClient.service() as WalletService
            val extras = walletClient.extras()
            val parcel = Parcel.obtain()
            parcel.writeInterfaceToken(service.descriptor)
            ParcelWriter.writeParcelable(parcel, request)
            ParcelWriter.writeParcelable(parcel, extras)
            parcel.writeStrongBinder(callback)
            try {
                service.remote.transact(14, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // On a RemoteException the callback is told internal error and not ready, so the
            // caller still receives an answer.
            Log.e("WalletClientImpl", "RemoteException during isReadyToPay", e)
            val status = Status.RESULT_INTERNAL_ERROR
            val bundle = Bundle.EMPTY
            callback.onReadyToPayResult(status, false)
        }
    }

    /**
     * Draws random ids until none in the keyset matches. Being synchronized, this matches the lock
     * held by addKey and createNewKey.
     */
    @Synchronized
    fun generateUnusedId(): Int {
        var keyId: Int
        do {
            keyId = generateRandomId()
        } while (this.hasKeyId(keyId))

        return keyId
    }

    /**
     * Scans the builder's keys in order and the first matching id decides. A missing id or a key
     * that is not enabled throws GeneralSecurityException and leaves the primary unchanged.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun setPrimaryKey(keyId: Int) {
        val builder = target as KeysetProtoBuilder
        var i = 0
        while (i < builder.keyCount) {
            val key = builder.getKey(i)
            if (key.keyId == keyId) {
                if (key.status != KeyStatusType.ENABLED) {
                    throw GeneralSecurityException("cannot set key as primary because it's not enabled: $keyId")
                }
                builder.setPrimaryKeyId(keyId)
                return
            }
            i++
        }
        throw GeneralSecurityException("key not found: $keyId")
    }

    fun toCustomTabsBundle(): Bundle = Bundle().run {
        // The toolbar colour is added only when the target is a non-null Int. Otherwise the
        // returned bundle is empty.
        val color = target as Int?
        if (color != null) {
            putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }

        this
    }

    companion object {
        /**
         * Returns the number of bytes needed to encode the given definite length.
         */
        @JvmStatic
        fun varint32Size(value: Int): Int {
            // Mirrors writeRawVarint32: one byte under 128, otherwise one count byte plus one byte
            // per length byte.
            if (value < 128) {
                return 1
            }
            // Example: 300 shifts to 1 and then 0, giving 3 bytes, which matches 0x82 0x01 0x2C.
            var length = 2
            var v = value
            while (true) {
                v = v ushr 8
                if (v == 0) {
                    return length
                }
                length++
            }
        }

        /**
         * Returns the size of an encoding with the given content length, including its length bytes
         * and, if requested, one tag byte.
         */
        @JvmStatic
        fun lengthPrefixedSize(size: Int, withTag: Boolean): Int {
            // Example: size 200 with a tag gives 2 + 1 + 200 = 203 bytes.
            return varint32Size(size) + (if (withTag) 1 else 0) + size
        }

        @JvmStatic
        fun tagSize(tag: Int): Int {
            // Mirrors writeIdentifier: one byte below 31, otherwise a leading byte plus one byte
            // per base-128 digit. Example: 31 gives 2 and 200 gives 3.
            if (tag < 31) {
                return 1
            }
            var size = 2
            var v = tag
            while (true) {
                v = v ushr 7
                if (v == 0) {
                    return size
                }
                size++
            }
        }

        @JvmStatic
        fun generateRandomId(): Int {
            // Builds an id from four random bytes with the top byte masked to seven bits, so the
            // id is never negative. Zero is redrawn, so ids fall between 1 and Int.MAX_VALUE.
            val random = SecureRandom()
            val rand = ByteArray(4)
            var keyId: Int
            do {
                random.nextBytes(rand)
                keyId = rand[3].toInt() and 255
                keyId = keyId or (rand[2].toInt() and 255 shl 8)
                keyId = keyId or (rand[1].toInt() and 255 shl 16)
                keyId = keyId or (rand[0].toInt() and 127 shl 24)
            } while (keyId == 0)

            return keyId
        }
    }
}
