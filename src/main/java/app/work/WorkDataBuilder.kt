package app.work

import androidx.work.Data

/** Collects a worker's input values, [size] of them expected, and builds the WorkManager [Data]. */
class WorkDataBuilder(size: Int) {
    private val values = LinkedHashMap<String, Any?>(size)

    /** Puts [value] under [key]; a later value under the same key wins. */
    fun put(value: Any?, key: String) {
        values[key] = value
    }

    fun build(): Data = Data.Builder().putAll(values).build()
}
