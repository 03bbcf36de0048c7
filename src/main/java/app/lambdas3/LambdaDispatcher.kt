package app.lambdas3

import app.resource.ValueHolder
import app.util.copyWithValue
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import org.koin.core.definition.BeanDefinition
import susi.WelcomeCoordinator

/**
 * Binding options of the forced sign-in module's screen definitions; [kind] picks the definition.
 * 0: the email-verification error rules, served under their own class, which is the name the
 * screen asks for (susi.ErrorMapper), so nothing is added. 1: the welcome presenter, also served
 * as the WelcomeCoordinator the welcome screen asks for.
 */
class LambdaDispatcher(private val kind: Int) : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        when (kind) {
            0 -> Unit
            else -> definition.secondaryTypes = definition.secondaryTypes + WelcomeCoordinator::class
        }
    }

    /**
     * The arrivals panel's mapping kinds (PanelEventHandler, through MappingFunction): 9-13 take
     * the fetched arrivals list's result to the result of one of its parts (arrivals, departures,
     * disruptions, resources, attributions), 18 takes it to the list's arrivals and departures,
     * 19 takes those to the time the first of them was answered (null when there are none).
     */
    fun map(value: Any?): Any? {
        if (kind == 19) return (value as List<*>?)?.firstOrNull()?.let { (it as TransitStopArrivalModel).responseTime }
        val result = value as ValueHolder<*>
        val list = result.value() as TransitStopArrivalListModel?
        return when (kind) {
            9 -> result.copyWithValue(list?.arrivals)
            10 -> result.copyWithValue(list?.departures)
            11 -> result.copyWithValue(list?.disruptions)
            12 -> result.copyWithValue(list?.resources)
            13 -> result.copyWithValue(list?.attributions)
            18 -> list?.let { it.arrivals + it.departures }
            else -> throw IllegalArgumentException("LambdaDispatcher kind $kind maps nothing")
        }
    }
}
