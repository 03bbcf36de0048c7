/*
 * Turns values emitted by an RxJava stream into list items, with the constructor's kind choosing
 * the item class. Kinds 0 and 3 expect a Pair of name and LocationModel and give a Stop. Kinds 1
 * and 4 give a DisruptionsList from a List, and kinds 2 and 5 give a CustomLink from a String. Any
 * other kind also builds a Stop.
 */
package app.journey

import co.zenbevo.android.lib.location.LocationModel
import io.reactivex.rxjava3.functions.Function

// The kind selects which list item the emitted value is turned into.
internal class ItemMapper(
    val kind: Int
) : Function<Any, Any> {
    override fun apply(t: Any): Any = when (kind) {
        0, 3 -> {
            // A value that is not a Pair throws ClassCastException here.
            val pair = t as Pair<String, LocationModel>
            Stop(pair.first, pair.second)
        }
        1, 4 -> DisruptionsList(t as List<*>)
        2, 5 -> CustomLink(t as String)
        else -> {
            val pair = t as Pair<String, LocationModel>
            Stop(pair.first, pair.second)
        }
    }

    companion object {
        /**
         * One shared instance per kind; kind 6 maps values just as kinds 0 and 3 do.
         */
        @JvmField val stopPairMapper = ItemMapper(0)
        @JvmField val disruptionsListMapper = ItemMapper(1)
        @JvmField val linkUrlMapper = ItemMapper(2)
        @JvmField val stopPairFallbackMapper = ItemMapper(3)
        @JvmField val disruptionsListFallbackMapper = ItemMapper(4)
        @JvmField val linkUrlFallbackMapper = ItemMapper(5)
        @JvmField val defaultStopMapper = ItemMapper(6)
    }
}
