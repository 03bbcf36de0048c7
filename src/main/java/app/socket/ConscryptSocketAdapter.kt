/*
 * One string, query, drives several roles: a package prefix for matching SSL sockets, a route
 * filter for vehicle lists, an exact-match text for emoji span exclusion, and a tag for log
 * messages. The no-argument constructor sets a fixed package name, and the variant-4 constructor
 * prepends the process uid and pid. create walks up a socket's class chain to OpenSSLSocketImpl
 * and wraps that class for OkHttp.
 */
package app.socket

import android.os.Process
import android.text.TextUtils
import android.util.Log
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import io.reactivex.rxjava3.functions.Function
import java.util.IllegalFormatException
import java.util.Locale
import javax.net.ssl.SSLSocket
import androidx.emoji2.text.TypefaceEmojiRasterizer
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class ConscryptSocketAdapter : DeferredSocketAdapter.Factory, Function<Any, Any> {
    @JvmField
    val query: String?

    constructor(query: String?, @Suppress("UNUSED_PARAMETER") marker: Byte) {
        this.query = query
    }

    constructor(query: String, variant: Int) {
        this.query = when (variant) {
            // Only variant 4 changes the text, e.g. "UID: [10001]  PID: [42] " followed by the
            // query.
            4 -> "UID: [${Process.myUid()}]  PID: [${Process.myPid()}] ".plus(query)
            else -> query
        }
    }

    constructor() {
        query = "com.google.android.gms.org.conscrypt"
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        // The added dot means query "a.b" matches "a.b.Impl" but not "a.bc.Impl"; a null query
        // turns the prefix into "null.".
        return socket.javaClass.name.startsWith(query + ".")
    }

    override fun apply(o: Any): Any {
        var model = o as VehicleDisplayListModel
        val filter = query
        // A null query returns the model unchanged; otherwise only vehicles whose routeId or
        // routeName equals the query are kept, in their original order.
        if (filter != null) {
            val list = arrayListOf<VehicleDisplayModel>()
            model.vehicles.forEach {
                if (it.routeId == filter || it.routeName == filter) {
                    list.add(it)
                }
            }
            model = VehicleDisplayListModel.copyWithVehicles(model, list)
        }
        return model
    }

    override fun create(socket: SSLSocket): SocketAdapter {
        var clazz: Class<*> = socket.javaClass
        val socketType = clazz
        // Matching is by simple name only; reaching the top of the chain with no match throws
        // AssertionError naming the original socket type.
        while (clazz.simpleName != "OpenSSLSocketImpl") {
            clazz = clazz.superclass
                    ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketType")
        }
        @Suppress("UNCHECKED_CAST") return AndroidSocketAdapter(clazz as Class<in SSLSocket>)
    }

    fun o(program: Any?) = Unit

    fun c(): String? {
        return query
    }

    fun d(): String? {
        return query
    }

    fun getSelf(): Any {
        return this
    }

    fun filterSpan(text: CharSequence, start: Int, end: Int, span: TypefaceEmojiRasterizer): Boolean {
        // Only an exact match of the given range marks the span excluded and returns false; any
        // other text returns true and leaves the span untouched.
        if (TextUtils.equals(text.subSequence(start, end), query)) {
            span.setExclusion(true)
            return false
        }
        return true
    }

    fun logInfo(message: String, vararg args: Any?) {
        // Formatting happens only when the log tag is loggable at INFO, so suppressed calls cost
        // no string work.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(query, message, *args))
        }
    }

    companion object {
        @JvmStatic
        fun formatMessage(tag: String?, message: String, vararg args: Any?): String {
            var m = message
            // Without args the message is left raw, so a stray % cannot fail; with args, a bad
            // pattern such as "x %d" given "a" falls back to "x %d [a]".
            if (args.isNotEmpty()) {
                try {
                    m = String.format(Locale.US, message, *args)
                } catch (e: IllegalFormatException) {
                    Log.e("PlayCore", "Unable to format ".plus(m), e)
                    m += " [${TextUtils.join(", ", args)}]"
                }
            }
            // A null tag yields "null : " followed by the message.
            return tag + " : " + m
        }
    }
}
