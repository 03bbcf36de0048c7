package transport

import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext

/** A transport of the transport runtime with the [context] (backend and extras) it sends under. */
class DefaultTransport(@JvmField val context: TransportContext, delegate: Transport<Any?>) : Transport<Any?> by delegate
