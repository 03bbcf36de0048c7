/*
 * Wraps the custom location list mapper as an RxJava function.
 */
package customlocationsdb

import agency.cache.CustomLocationEntity
import agency.cache.RoomModelMapper
import io.reactivex.rxjava3.functions.Function

/** Maps custom location rows to their models. */
object CustomLocationMappers {
    /**
     * Input that is not a List fails with ClassCastException; element types are not checked here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val TO_MODELS: Function<Any, List<*>> =
        Function { rows -> RoomModelMapper.customLocationListMapper.apply(rows as List<CustomLocationEntity>) }
}
