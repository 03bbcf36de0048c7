/*
 * Wraps a nullable value in java.util.Optional and unwraps it back, so null and Optional.empty()
 * map to each other both ways.
 */
package app.util2

import java.util.Optional

object OptionalUtil {
    
    fun toOptional(value: Any?): Optional<Any?> {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "UNCHECKED_CAST") return Optional.ofNullable(value) as Optional<Any?>
    }
    
    fun orNull(optional: Optional<Any?>): Any? {
        return optional.orElse(null)
    }

}

/** Extension form of [OptionalUtil.toOptional]: null becomes Optional.empty(). */
fun <T : Any> T?.toOptional(): Optional<T> = Optional.ofNullable(this)
