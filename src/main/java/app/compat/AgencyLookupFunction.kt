/*
 * Maps an RxJava input onto the stored value holder: modes 0 and 1 only require the input to be a
 * Number and return the holder as is, while any other mode treats the input as an agency id.
 */
package app.compat

import app.resource.ValueHolder
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.functions.Function

class AgencyLookupFunction(
    private val result: ValueHolder<*>?,
    private val mode: Int
) : Function<Any, ValueHolder<*>> {

    override fun apply(o: Any): ValueHolder<*> {
        when (mode) {
            0 -> {
                (o as Number).toLong()
                return result!!
            }
            1 -> {
                (o as Number).toLong()
                return result!!
            }
            else -> {
                val agencyId = o as String?

                with(result!!) {
                    // Copies the holder with the first agency whose id equals the input, or null
                    // when the list is null or nothing matches.
                    return ResourceStateUtil.copyWithValue(
                            this,
                            (get() as List<AgencyModel>?)?.firstOrNull { it.agencyId == agencyId }
                    )
                }
            }
        }
    }
}
