/*
 * Maps a holder's agency list to an agency id-to-name map, giving an empty map when the value is
 * null; on duplicate ids the last entry wins.
 */
package app.vehicles

import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.functions.Function
import app.resource.ValueHolder

object AgencyMapper : Function<ValueHolder<out List<AgencyModel>?>, Map<String, String>> {
    override fun apply(holder: ValueHolder<out List<AgencyModel>?>): Map<String, String> =
        holder.value?.associate { it.agencyId to it.name } ?: mapOf()
}
