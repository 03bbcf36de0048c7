package rxops

import agency.cache.CustomLocationRepository
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import io.reactivex.rxjava3.functions.Function
import java.time.ZonedDateTime
import sessionrequests.SessionRequest

/**
 * A stream operator bound to [bound], picked by [kind]. Kind 2 ([bound] the custom location
 * repository): keeps the custom locations whose display window holds now by the repository's
 * clock. Kind 21 ([bound] a session request): picks the request's state out of the sessions'
 * states by type.
 */
class OperatorFunction(val kind: Int, val bound: Any?) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        2 -> {
            val now = ZonedDateTime.now((bound as CustomLocationRepository).displayClock)
            (input as List<*>).filter {
                val model = it as? AgencyCustomLocationModel ?: return@filter true
                (model.displayStartDate == null || !model.displayStartDate.isAfter(now)) &&
                    (model.displayEndDate == null || model.displayEndDate.isAfter(now))
            }
        }
        21 -> (input as Map<*, *>)[(bound as SessionRequest).type]
            ?: app.resource.LoadingState<Any?>()
        else -> throw IllegalStateException("OperatorFunction kind $kind")
    }
}
