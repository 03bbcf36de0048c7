/*
 * Bundles stream combiners in one class implementing RxJava's one-, two- and three-argument
 * function types; mode affects only the one-argument apply.
 */
package app.vehicle

import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import app.state.AppState
import app.state.AppStates
import app.resource.Success
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional

public class VehicleStreamCombiners(private val mode: Int): Function<Any, Any>, BiFunction<Any, Any, Any>, Function3<Any, Any, Any, Any> {
    public companion object {
        public val IS_ACTIVE_SESSION: VehicleStreamCombiners = VehicleStreamCombiners(0)
        public val TO_MODEL: VehicleStreamCombiners = VehicleStreamCombiners(1)
        public val COMBINE_TRIPLE: VehicleStreamCombiners = VehicleStreamCombiners(2)
        public val COMBINE_FLAGS: VehicleStreamCombiners = VehicleStreamCombiners(3)
    }

    override fun apply(t1: Any, t2: Any): Any {
        val paused: Boolean = t1 as Boolean
        val foreground: Boolean = t2 as Boolean
        // Active only when not paused and in the foreground: paused false with foreground true
        // gives true, and any other pair gives false.
        return !paused && foreground
    }

    override fun apply(t1: Any): Any {
        return when (mode) {
            // Mode 0 tells whether the state is an AppStates; every other mode wraps a display
            // list in Success.
            0 -> {
                val session: AppState = t1 as AppState
                session is AppStates
            }
            else -> {
                val list: VehicleDisplayListModel = t1 as VehicleDisplayListModel
                Success(list)
            }
        }
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        val vehicleInfo: Optional<Any> = (t1 as Optional<*>) as Optional<Any>
        val filter: List<*> = t2 as List<*>
        val stopInfo = (t3 as Optional<*>) as Optional<Any>
        // Empty optionals become null, and the list is comma-joined, with an empty result turned
        // into null: ["a","b"] gives "a,b" and [] gives null.
        return Triple(vehicleInfo.orElse(null), filter.joinToString(",").takeIf { it.isNotEmpty() }, stopInfo.orElse(null))
    }
}
