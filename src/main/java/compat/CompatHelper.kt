/*
 * Bundles unrelated roles in one class: a memory cache that stores nothing, a
 * SupportSQLiteOpenHelper factory and a pass that rewraps named Firebase components. Companion
 * helpers handle OkHttp responses, protocol lists and header names. The primary constructor only
 * records variant. Each secondary constructor fixes a variant, and some also work at construction,
 * either walking ASN.1 certificate data or subscribing to distance-unit preference changes. Apart
 * from variant, no state is shared between members.
 */
package compat

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import database.OpenHelperConfiguration
import app.cache.CacheValue
import app.cache.DayComparator
import app.format.DistanceFormatBase
import asn1.Asn1Constructed
import org.bouncycastle.asn1.ASN1Encodable
import asn1.Asn1Group
import asn1.Asn1Object
import org.bouncycastle.asn1.ASN1InputStream
import org.bouncycastle.asn1.ASN1TaggedObject
import okio.Buffer
import callbacks.IndexedCallback
import chips.ChipSelection
import coil.memory.MemoryCache
import com.google.firebase.components.ComponentRegistrar
import app.dispatch2.CallbackDispatcher
import http.HttpResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.IOException
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
import notes.TicketNoteItem
import okhttp3.Protocol
import org.bouncycastle.cert.X509CertificateHolder
import registry.Component
import registry.StripeStepFactory
import app.measurement.Supplier2
import time.ClockService
import routes.RouteCache
import androidx.sqlite.db.SupportSQLiteOpenHelper
import tracking.InvalidationTrackerFactory
import ui.ViewNode
import app.util2.PreferenceObservables

open class CompatHelper(val variant: Int) : TicketNoteItem, DayComparator, StripeStepFactory,
    InvalidationTrackerFactory, Supplier2, RouteCache {

    /**
     * Reads a certificate from [bs], then walks the ASN.1 elements of the structure that follows it.
     */
    @Throws(IOException::class)
    constructor(bs: ByteArray) : this(8) {
        // ASN1InputStream reads successive objects from one array, so the two readObject calls
        // take the first and second top-level objects in order.
        val reader = ASN1InputStream(bs)

        // An empty array makes readObject return null, so construction throws here before any
        // walk.
        val x509CertificateHolder = X509CertificateHolder(reader.readObject().encoded)

        val c = reader.readObject()


        // When nothing follows the certificate, construction ends with no walk.
        if (c != null) {

            // Re-encodes the second object and reads it as a constructed value whose children are
            // then enumerated.
            val enumeration = Asn1Constructed.getInstance(c.encoded).getObjects()

            // Elements that match none of the three branches are passed over.
            while (enumeration.hasMoreElements()) {

                val f = enumeration.nextElement() as ASN1Encodable
                if (f is Asn1Constructed) {

                    Asn1Constructed.getInstance(f)

                } else if (f is ASN1TaggedObject) {

                    Asn1Constructed.getInstance(f, false)

                } else if (f is Asn1Group) {

                    // The branch has already checked that f is an Asn1Group, so the first arm
                    // takes it by cast.
                    val b0 : Asn1Group = if (f == null || f is Asn1Group) (f as Asn1Group?)!! else {
                        val primitive = f as Asn1Object
                        if (primitive is Asn1Group) primitive else {
                            if ((f as Any) !is ByteArray) {
                                throw IllegalArgumentException("illegal object in getInstance: " + f.javaClass.name)
                            }
                            try {
                                val c1 = Asn1Group::class.java
                                val s1 = Asn1Object.fromByteArray((f as Any) as ByteArray)
                                if (!c1.isInstance(s1)) {
                                    throw IllegalStateException("unexpected object: " + s1.javaClass.name)
                                }
                                s1 as Asn1Group
                            } catch (e: Exception) {
                                throw IllegalArgumentException("encoding error in getInstance: $e")
                            }
                        }
                    }

                    b0.getObjects()

                }

            }
        }

    }

    /**
     * Fixes variant 0 and sends each value of a1's distance-unit stream to CallbackDispatcher(19,
     * this). The subscription goes into a CompositeDisposable created here.
     */
    constructor(a: DistanceFormatBase, a1: ClockService) : this(0) {

        (CompositeDisposable().add(

            PreferenceObservables.observeHybridDistanceUnits(a1).subscribeBy(
                onNext = CallbackDispatcher(
                    19, this
                )::invoke
            )
        ))
    }

    constructor(ints: IntArray, animator: ValueAnimator) : this(6)

    constructor(n: ViewNode) : this(2)

    /**
     * Variants 13 to 21 and the default read Play services measurement's own flags (its obfuscated
     * internal flag suppliers, which have no public API). Nothing in the app creates those
     * variants or reads get2, so they are not written.
     */
    override fun get2(): Any? {
        throw IllegalStateException("CompatHelper variant $variant reads Play services measurement's internal flags")
    }

    override fun createInvalidationTracker(selection: ChipSelection): SupportSQLiteOpenHelper {
        // ChipSelection fields are read as configuration: checkedChips as the Context, checkedIds
        // as a String and listener as the open-helper Callback. The two booleans are passed as
        // they are. A field of another type throws ClassCastException at its cast.
        return FrameworkSQLiteOpenHelperFactory().create(OpenHelperConfiguration(selection.checkedChips as Context, selection.checkedIds as String,
            selection.listener as Callback, selection.singleSelection,
            selection.requireSelection)) as SupportSQLiteOpenHelper
    }

    /**
     * Every lookup misses, and set and trimMemory do nothing, so nothing is ever cached.
     */
    override fun get(key: MemoryCache.Key): CacheValue? {
        return null
    }

    override fun trimMemory(level: Int) {

    }

    override fun processComponents(registrar: ComponentRegistrar): List<Any> {
        val list = ArrayList<Any>()
        // The unchecked cast reads the components as registry.Component. The result keeps input
        // order, one entry per component.
        for (component in registrar.components as List<Component>) {
            var c = component

            val a1 = c.name

            // A component with a null name is added unchanged.
            if (a1 != null) {
                val cc = IndexedCallback(a1, 13, c)

                // The same component (interfaces, dependencies, instantiation, type, events) with
                // its factory run inside a trace section of its name.
                    c = c.withFactory(cc)

            }
            list.add(c)
        }
        return list
    }

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<*, *>, size: Int) {
    }

    fun getScale(scaleX: Float, scaleY: Float): Float {
        return 1.0f
    }

    companion object {
        fun stripBody(response: HttpResponse?): HttpResponse? {
            var response = response
            // A null response, or one without a body, comes back as it is, so null is returned
            // only for null input.
            if (response?.body == null) return response
            val builder = response.newBuilder()
            builder.body(null)
            response = builder.build()
            return response
        }

        fun withoutHttp10(protocols: List<Protocol>): ArrayList<String> {
            // Keeps order: [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"], the names coming
            // from Protocol.toString.
            val filteredProtocols = protocols.filter { it != Protocol.HTTP_1_0 }
            val protocolNames = filteredProtocols.map { it.toString() }
            return ArrayList(protocolNames)
        }
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            // Each name is written as one length byte, then its UTF-8 text. For [HTTP_1_1, HTTP_2]
            // this gives 8, "http/1.1", 2, "h2", 12 bytes in all. The length counts chars, which
            // matches bytes for these ASCII names.
            withoutHttp10(protocols).forEach { protocol ->
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            // Reading buffer.size bytes drains the buffer, so the array holds exactly what was
            // written.
            return buffer.readByteArray(buffer.size)
        }

        fun isDalvik(): Boolean {
            // True only for an exact, case-sensitive match; a missing property yields null and so
            // false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        fun isEndToEndHeader(s: String): Boolean {
            // False for the eight hop-by-hop header names, compared without case, and true
            // otherwise: "keep-alive" gives false, "Content-Type" gives true.
            return !"Connection".equals(s, ignoreCase = true) &&
                    !"Keep-Alive".equals(s, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(s, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(s, ignoreCase = true) &&
                    !"TE".equals(s, ignoreCase = true) &&
                    !"Trailers".equals(s, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(s, ignoreCase = true) &&
                    !"Upgrade".equals(s, ignoreCase = true)
        }

    }

}
