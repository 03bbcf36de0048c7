/*
 * Posts each list of transit stop models to the receiver, cast to MutableLiveData; the cast is
 * unchecked for the element type, so only a receiver that is not a MutableLiveData fails at the
 * call.
 */
package travel.nornerio.app.activities.main.travel.map

import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapViewModelSetTransitStopSession3(arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : Lambda<Unit>(arity),
  Function1<List<TransitStopModel>, Unit> {
    override fun invoke(values: List<TransitStopModel>) {
        (receiver as MutableLiveData<List<TransitStopModel>>).postValue(values)
    }
}
