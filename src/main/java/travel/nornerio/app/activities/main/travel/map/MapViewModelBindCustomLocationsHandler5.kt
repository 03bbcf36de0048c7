/*
 * Posts each list of custom location models to the receiver, cast to MutableLiveData on every
 * call; a receiver of another type throws ClassCastException when the first list arrives.
 */
package travel.nornerio.app.activities.main.travel.map

import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MapViewModelBindCustomLocationsHandler5(arity: Int, private val receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : Lambda<Unit>(arity),
  Function1<List<AgencyCustomLocationModel>, Unit> {
    override fun invoke(values: List<AgencyCustomLocationModel>) {
        (receiver as MutableLiveData<List<AgencyCustomLocationModel>>).postValue(values)
    }
}
