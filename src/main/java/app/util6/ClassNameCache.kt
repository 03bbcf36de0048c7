package app.util6

import app.payment.PaymentToken
import app.util3.SystemInfoUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * Keyed by the token itself, so equal tokens share one entry; entries are never removed.
 */
private val classNameCache = ConcurrentHashMap<PaymentToken, String>()

fun PaymentToken.getCachedName(): String {
    return classNameCache.getOrPut(this) {
        SystemInfoUtils.getJavaClass(this).name
    }
}

/** The name cache reached by its class: the name of the class [kClass] stands for. */
object ClassNameCache {
    fun getCachedName(kClass: PaymentToken): String = kClass.getCachedName()
}
