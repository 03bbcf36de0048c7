package app.cache3

import java.io.File

/**
 * One entry of a [DiskLruCache]: its key, its files, how many open sources read it ([lockCount]),
 * and whether it was removed while still read ([removePending]), so the last reader to close
 * removes it.
 */
class CacheEntry(@JvmField val key: String, @JvmField val files: List<File>) {
    @JvmField var lockCount: Int = 0
    @JvmField var removePending: Boolean = false
}
