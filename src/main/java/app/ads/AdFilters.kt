/*
 * Supplies a shared Rx predicate and mapper for the ad flow. As a filter it passes only Success
 * holders. As a mapper it turns a UserInfo into true only when the user is valid and has
 * noAdverts.
 */
package app.ads

import app.account.model.UserInfo
import app.resource.Success
import app.resource.ValueHolder
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class AdFilters : Predicate<Any>, Function<Any, Any> {
    companion object {
        /**
         * Both instances are built the same way, so each can filter and map.
         */
        @JvmStatic
        val SUCCESS_FILTER: AdFilters = AdFilters()

        @JvmStatic
        val LOADED_STATUS: AdFilters = AdFilters()
    }

    override fun test(p1: Any): Boolean {
        val d = p1 as ValueHolder<*>
        return let { d is Success }
    }

    override fun apply(p1: Any): Any {
        val f = p1 as UserInfo
        return let { f.isValid() && f.noAdverts }
    }
}
