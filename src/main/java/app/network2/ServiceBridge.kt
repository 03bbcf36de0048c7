/*
 * Keeps three untyped slots and gives them a different meaning in each interface method, which
 * casts first, second and third to the types it needs. An instance therefore only works for the
 * method that matches how its slots were filled, and any other call fails with a
 * ClassCastException. The roles are these: a network-error fallback that logs and then reads stops
 * inside a bounding box from a local store, a locale group cached under a lock, a JSON
 * request-body converter, a truncated AES CMAC, a change check that walks a chain of parents, and
 * cleanup when a task completes.
 */
package app.network2

import kotlinx.serialization.json.Json
import android.content.ClipDescription
import android.net.Uri
import android.os.LocaleList
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import com.google.android.gms.tasks.Task
import common.CompletionListener
import app.lambdas.Serializer
import compose.ValueState
import converters.ConverterFactory
import crypto.CryptoEngines
import app.debug.AppHelpers
import app.dispatch10.TaskDispatcher
import app.dispatch10.ErrorHandler
import okhttp3.MediaType
import io.reactivex.rxjava3.functions.Function
import locale.LocaleGroup
import locale.LocaleKey
import locale.LocaleProvider
import locale.LocaleWrapper
import app.logging2.LogMessage
import app.logging2.Logger2
import app.crypto2.CryptoProcessor
import markers.MarkersLoader
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.serialization.SerializationStrategy
import settings.SettingsViewModel
import sync.LockToken
import transitstops.BoundingBox
import util.ByteArrays
import app.util3.ClassResolver
import java.security.InvalidAlgorithmParameterException
import app.resource.Failure
import events.AbstractEvent
import java.util.Arrays
import java.util.Date
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import app.payment2.JsonFormat

class ServiceBridge : TicketModelItem, Function<Throwable, Any>, ConverterFactory<Any?, Any?>, CryptoProcessor,
    LocaleProvider, CompletionListener<Any?> {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    override fun provide(): Any? {
        return null
    }

    override final fun apply(throwable: Throwable): Any {
        val source = ClassResolver.resolve(first as MarkersLoader)
        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
            val elements: Array<StackTraceElement> = AppHelpers.stackTrace("stackTrace")
            // The frame at index 4 is used when the trace is deep enough, otherwise the deepest
            // frame; an empty trace gives null, and the log then shows "n/a" and -1.
            val element: StackTraceElement? = if (elements.isEmpty()) {
                null
            } else if (elements.size <= 4) {
                elements[elements.size - 1]
            } else {
                elements[4]
            }
            val message = "=== Markers network error -> $throwable, fetching from store"
            val date = Date()
            val threadId = Thread.currentThread().id
            val threadName = Thread.currentThread().name
            val methodName = element?.methodName ?: "n/a"
            val lineNumber: Int? = element?.lineNumber ?: -1
            Logger2.log(
                LogMessage(message, level, date, threadId, threadName, null, null, source, methodName, lineNumber)
            )
        }
        // Here second must be a stop source backed by a Room store, and third is the area to
        // query.
        val store = (second as ZenbeVoTransitStopSource).stopStore
        val bounds = third as BoundingBox
        // The stored stops are mapped into a Failure that carries the original throwable, so the
        // caller gets cached data tied to the error.
        return (store as ZenbeVoTransitStopRoomStore).queryStopsWithin(bounds)
            .map { Failure(it, throwable) }
    }

    override fun getLocales(): LocaleGroup {
        val localeList: LocaleList = LocaleList.getDefault()
        // Here first holds the last seen LocaleList, second holds the cached group and third is
        // the lock.
        return synchronized(third as LockToken) {
            val current = second as LocaleGroup?
            // Rebuild the cached group only when the default locale list changed.
            if (current == null || localeList !== first as LocaleList?) {
                // The check above compares by identity, so an equal but distinct LocaleList
                // instance also triggers a rebuild.
                val size = localeList.size()
                val arrayList = ArrayList<LocaleKey>(size)
                for (i in 0 until size) {
                    arrayList.add(LocaleKey(LocaleWrapper(localeList[i])))
                }
                val created = LocaleGroup(arrayList)
                // Both cache slots are written inside the lock, so no caller sees the new list
                // paired with the old group.
                first = localeList
                second = created
                created
            } else {
                current
            }
        }
    }

    override fun getUri(): Uri? {
        return first as Uri?
    }

    override fun convert(value: Any?): Any? {
        // Here third supplies the Json format, second the serializer and first the media type of
        // the body.
        val serializer = third as AbstractEvent
        val contentType = first as MediaType
        @Suppress("UNCHECKED_CAST")
        val saver = second as SerializationStrategy<Any?>
        val converter = serializer.format as Json
        return converter.encodeToString(saver, value).toRequestBody(contentType)
    }

    override fun onStart() {}

    override fun getFallbackUri(): Uri? {
        return second as Uri?
    }

    // CMAC: CBC-MAC over the full blocks, the last block masked with a subkey, truncated to outputLength.
    override fun process(outputLength: Int, data: ByteArray): ByteArray {
        // outputLength is the number of bytes kept from the 16-byte tag, and larger values are
        // rejected before any cipher work.
        if (outputLength > 16) {
            throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
        }
        // ECB without padding encrypts exactly one 16-byte block per doFinal, which the manual
        // chaining below relies on; mode 1 is encrypt.
        val cipher = CryptoEngines.cipher.getInstance("AES/ECB/NoPadding") as Cipher
        cipher.init(1, first as SecretKeySpec)
        // Empty input still counts as one block. For example, 20 bytes gives ceil(1.25) = 2
        // blocks, 32 bytes gives 2 and 0 bytes gives 1.
        val blockCount: Int = Math.max(1, Math.ceil(data.size / 16.0).toInt())
        val lastBlock: ByteArray
        // A complete final block is XORed with the subkey in second; a partial one is padded and
        // then XORed with the subkey in third.
        if (blockCount * 16 == data.size) {
            lastBlock = ByteArrays.xor((blockCount - 1) * 16, 0, 16, data, second as ByteArray)
        } else {
            val tail: ByteArray = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.size)
            if (tail.size >= 16) {
                throw IllegalArgumentException("x must be smaller than a block.")
            }
            val padded: ByteArray = Arrays.copyOf(tail, 16)
            // -128 is the byte 0x80, a single 1-bit marker right after the data, and the rest
            // stays zero. For example, a 4-byte tail becomes those 4 bytes, then 0x80, then 11
            // zero bytes.
            padded[tail.size] = -128
            val subKey = third as ByteArray
            if (padded.size != subKey.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            lastBlock = ByteArrays.xor(0, 0, padded.size, padded, subKey)
        }
        // Chaining starts from a zero block; every block except the last is XORed into the state
        // and encrypted.
        var state = ByteArray(16)
        for (i in 0 until blockCount - 1) {
            state = cipher.doFinal(ByteArrays.xor(0, i * 16, 16, state, data))
        }
        if (lastBlock.size != state.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }
        // The prepared last block is XORed with the chained state, encrypted once more and cut to
        // outputLength bytes.
        return Arrays.copyOf(cipher.doFinal(ByteArrays.xor(0, 0, lastBlock.size, lastBlock, state)), outputLength)
    }

    // True when the observed value changed since construction, or a parent's did.
    fun isSatisfied(): Boolean {
        // third holds the value captured at construction, and identity means unchanged. In that
        // case the answer comes from the parent chain, and reaching a null parent gives false.
        if ((first as ValueState).value === third) {
            val parent = second as ServiceBridge?
            if (parent == null || !parent.isSatisfied()) {
                return false
            }
        }
        return true
    }

    override fun getDescription(): ClipDescription? {
        return third as ClipDescription?
    }

    override fun onComplete(task: Task<Any?>) {
        val dispatcher = first as TaskDispatcher
        val key = second as String
        val future: Future<*> = third as ScheduledFuture<*>
        // The key is removed while holding the dispatcher's pending lock, so removal does not race
        // with other users of that collection.
        synchronized(dispatcher.pending) {
            dispatcher.pending.remove(key)
        }
        // With false, the scheduled future is cancelled without interrupting it if it is already
        // running.
        future.cancel(false)
    }

    constructor(value: ValueState, parent: ServiceBridge?) {
        this.first = value
        this.second = parent
        // The current value is stored so that isSatisfied can later detect a change by identity.
        this.third = value.value
    }

    constructor()
}
