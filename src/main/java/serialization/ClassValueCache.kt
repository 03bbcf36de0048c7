package serialization

import app.serialization.SoftCacheHolder

/** One SoftCacheHolder per class, kept as long as the class lives (java.lang.ClassValue). */
class ClassValueCache : ClassValue<SoftCacheHolder>() {
    override fun computeValue(type: Class<*>): SoftCacheHolder = SoftCacheHolder()
}
