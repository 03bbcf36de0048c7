/*
 * Adapts a Kotlin lambda to java.util.function.Function and checks the runtime type of its result
 * by kind. apply calls mapper once and casts the result to the type listed for that kind. Each
 * cast is nullable, so a null result passes through, while a non-null value of another type throws
 * ClassCastException. Several kinds share a type, and any kind without its own branch falls to the
 * MappedRecord cast.
 */
package app.disruptions

import app.entries.MappedEntry
import app.records.MappedRecord
import app.results.MappedResult
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioPrioritization
import java.io.File
import java.time.ZonedDateTime
import java.util.Optional
import java.util.function.Function

class MappingFunction(
    val mapper: (Any?) -> Any?,
    val kind: Int,
) : Function<Any?, Any?> {

    /**
     * These are declared out of numeric order; only their values matter to the when in apply.
     */
    companion object {
        const val KIND_0 = 0
        const val KIND_1 = 1
        const val KIND_14 = 14
        const val KIND_15 = 15
        const val KIND_16 = 16
        const val KIND_17 = 17
        const val KIND_18 = 18
        const val KIND_2 = 2
        const val KIND_3 = 3
        const val KIND_4 = 4
        const val KIND_5 = 5
        const val KIND_6 = 6
        const val KIND_7 = 7
        const val KIND_8 = 8
        const val KIND_9 = 9
        const val KIND_10 = 10
        const val KIND_11 = 11
        const val KIND_12 = 12
        const val KIND_13 = 13
    }

    override fun apply(t: Any?): Any? {
        // The cast does not change the Any? return type; it only checks the value. Example: kind 7
        // with a mapper that returns "x" yields "x", and one that returns 5 throws.
        return when (kind) {
            KIND_0 -> mapper.invoke(t) as List<*>?
            KIND_1 -> mapper.invoke(t) as List<*>?
            KIND_14 -> mapper.invoke(t) as MappedResult?
            KIND_15 -> mapper.invoke(t) as MappedResult?
            KIND_16 -> mapper.invoke(t) as List<*>?
            KIND_17 -> mapper.invoke(t) as ZonedDateTime?
            KIND_18 -> mapper.invoke(t) as Optional<*>?
            KIND_2 -> mapper.invoke(t) as PreferenceModel?
            KIND_3 -> mapper.invoke(t) as AgencyCustomLocationModel?
            KIND_4 -> mapper.invoke(t) as File?
            KIND_5 -> mapper.invoke(t) as MappedEntry?
            KIND_6 -> mapper.invoke(t) as AlvaRioPrioritization?
            KIND_7 -> mapper.invoke(t) as String?
            KIND_8 -> mapper.invoke(t) as MappedResult?
            KIND_9 -> mapper.invoke(t) as MappedResult?
            KIND_10 -> mapper.invoke(t) as MappedResult?
            KIND_11 -> mapper.invoke(t) as MappedResult?
            KIND_12 -> mapper.invoke(t) as MappedResult?
            KIND_13 -> mapper.invoke(t) as MappedResult?
            else -> mapper.invoke(t) as MappedRecord?
        }
    }
}
