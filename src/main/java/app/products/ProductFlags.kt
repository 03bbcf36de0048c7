package app.products

import app.capabilities.CapabilityHolder
import app.util3.hasCapability

/** A product's (or variant's) flags, which its capabilities carry by key ("reservationRequired", "notifyOnCheckIn", …). */
object ProductFlags {
    /** Whether [product] carries the capability [key]. */
    fun isEnabled(product: CapabilityHolder, key: String): Boolean = product.hasCapability(key)
}
