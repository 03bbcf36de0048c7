/*
 * Implements three RxJava callback types in one class; feature changes behaviour only in the
 * single-argument apply, and the companion keeps one shared instance per feature. The
 * three-argument apply and test ignore feature, so any instance can serve as combiner or filter.
 */
package app.main

import app.account.model.UserInfo
import alerts4.AlertComparator
import appstate.AppState
import appstate.AppStates
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.security.model.TamperStateModel
import app.util2.OptionalUtil
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import app.resource.ValueHolder
import app.codec.TamperReason as TamperState

class StateMappers(@JvmField val feature: Int) : Function<Any, Any>,
    Function3<Any, Any, Any, Any>, Predicate<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any = when (feature) {
        // Feature 0 sorts the alert list with AlertComparator and wraps its first element, or null
        // when the list is null or empty; every other feature wraps the argument as a GPS location
        // model.
        0 -> OptionalUtil.toOptional(
            ((t as ValueHolder<*>).value as List<AlertModel>?)
                ?.sortedWith(AlertComparator)
                ?.firstOrNull()
        )
        else -> OptionalUtil.toOptional(t as GPSLocationModel)
    }

    /**
     * Builds the badge from an optional alert count, a tamper state and the stored user info.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(
        t1: Any,
        t2: Any,
        t3: Any
    ): Any = (t1 as Optional<Int>).let { alerts ->
        (t2 as TamperStateModel).let { tamperState ->
            (t3 as UserInfo).let { user ->
                OptionalUtil.toOptional(
                    when {
                        // Order sets priority: a suspected tamper state wins over an unverified email,
                        // which wins over a positive alert count. A count of zero or less gives
                        // null.
                        tamperState.state == TamperState.SUSPECTED -> Warning2
                        user.isValid() && !user.emailVerified -> EmptyValue
                        alerts.isPresent && alerts.get() > 0 -> Number(alerts.orElse(null) ?: 0)
                        else -> null
                    }
                )
            }
        }
    }

    override fun test(p: Any): Boolean {
        val pair = p as Pair<*, *>
        // True only for a pair whose first is Foreground and second is Background, which is a move
        // from foreground to background.
        return pair.first == AppStates.Foreground && pair.second == AppStates.Background
    }

    companion object {
        @JvmField
        val alertMapper = StateMappers(0)

        @JvmField
        val gpsMapper = StateMappers(1)

        @JvmField
        val tamperMapper = StateMappers(2)

        @JvmField
        val pairFilter = StateMappers(3)
    }
}
