package remoteconfig

import Cc.j_2
import Y9.F_2
import wb.f_2
import java.util.LinkedHashSet

internal class RemoteConfigStore {
    val source: Any // a Cc.d_2 when context is 0, a map of values otherwise

    val context: Int // reflects what sort of source this store wraps

    /**
     * Context 0 is backed by the "firebase" remote config. Every construction registers a new
     * update callback.
     */
    constructor(interval: Long?) {
        this.context = 0
        val remoteConfig = (f_2.c().b(j_2::class.java) as j_2).a("firebase")
        this.source = remoteConfig
        // When interval is null, no settings are applied and no initialization result is logged.
        if (interval != null) {
            val builder = Cc.e_2()
            builder.a(interval)
            val settings = Cc.e_2(builder)
            F_2.d(remoteConfig.b, C6.e_2(remoteConfig, 1, settings)).c(RemoteConfigFetchListener(this, 1))
        }
        val callback = RemoteConfigCallback(0, this)
        val handler = remoteConfig.h
        // The callback is added and g is called while holding the handler's lock.
        synchronized(handler) {
            (handler.X as LinkedHashSet<Any>).add(callback)
            handler.g()
        }
    }

    /**
     * Context 1 serves fixed values, and refresh does nothing for it.
     */
    constructor(map: Map<String, String>) {
        this.context = 1
        this.source = map
    }

    fun refresh() {
        when (context) {
            0 -> (source as Cc.d_2).a().c(RemoteConfigFetchListener(this, 0))
            else -> return // no refresh
        }
    }

    fun lookup(key: String): PreferenceSource? {
        return when (context) {
            // A value is returned only when its b equals 2. Otherwise the result is null, the same
            // as for a missing key.
            0 -> (source as Cc.d_2).f.c(key)
                .takeIf { value -> value.b == 2 }
                ?.let { value -> PreferenceSource(0, value) }
            else -> ((source as Map<*, *>)[key] as String?)?.let { value -> PreferenceSource(1, value) }
        }
    }
}
