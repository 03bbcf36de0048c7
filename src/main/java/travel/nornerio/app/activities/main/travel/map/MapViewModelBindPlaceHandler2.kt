/*
 * Posts each list of place models to the receiver, cast to MutableLiveData; postValue may be
 * called from any thread, and only the latest of several quick posts is delivered.
 */
package travel.nornerio.app.activities.main.travel.map

import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapViewModelBindPlaceHandler2(arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : Lambda<Unit>(arity),
  Function1<List<PlaceModel>, Unit> {
    override fun invoke(values: List<PlaceModel>) {
        (receiver as MutableLiveData<List<PlaceModel>>).postValue(values)
    }
}
