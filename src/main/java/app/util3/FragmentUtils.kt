/*
 * Finds fragments and host callbacks through a fragment hierarchy and shows dialog fragments. It
 * also builds a timetable query that serves a fresh cached stop, or else loads, converts and
 * caches the stop from the stop API. The fragment lookups only read the managers passed in, and
 * the query does nothing until it is subscribed.
 */
package app.util3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.zenbevo.android.lib.transit_api.impl.TransitStopSource
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import maps.MapPreferences
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object FragmentUtils {
    /** Shows a dialog fragment of [type] (see FragmentDialogs.show). */
    fun show(fragmentManager: FragmentManager, type: Class<out androidx.fragment.app.DialogFragment>, args: android.os.Bundle?, tag: String?) =
        FragmentDialogs.show(fragmentManager, type, args, tag)

    fun findFragmentInActivity(activity: AppCompatActivity, id: Int): Fragment? {
        return findFragmentById(activity.supportFragmentManager, id)
    }

    /**
     * The parent fragment takes precedence over the activity; returns null when neither implements
     * T.
     */
    inline fun <reified T> getHostCallback(fragment: Fragment): T? {
        // Only the direct parent fragment and the activity are checked, not ancestors further up.
        val parentFragment = fragment.parentFragment
        return (parentFragment as? T)
            ?: (fragment.activity as? T)
    }

    /** The host that dresses the agency info screen (its status bar follows the header), if any. */
    fun findScreenChrome(fragment: Fragment): host.AgencyInfoHost? = getHostCallback(fragment)

    fun findFragmentById(manager: FragmentManager, id: Int): Fragment? {
        var target = manager.findFragmentById(id)

        // When the manager has no match itself, the child managers of all its fragments are
        // searched recursively in list order and the first hit is returned. Null means no fragment
        // anywhere below has the id.
        if (target == null) {

            var storage = manager.fragments
            val secondaryDescriptor = storage.size
            val container = java.util.ArrayList<FragmentManager>(secondaryDescriptor)

            var i: Fragment?
            val iterator = storage.iterator()

            while (iterator.hasNext()) {
                var parent = iterator.next()
                i = parent as Fragment
                container.add(i.childFragmentManager)
            }

            val iterator2 = container.iterator()

            while (iterator2.hasNext()) {
                val childManager = iterator2.next()
                i = findFragmentById(childManager, id)
                if (i != null) {
                    target = i
                    break
                }
            }

        }
        return target
    }

    fun queryTimetable(
        source: MapPreferences,
        primaryCode: String,
        time: LocalDateTime? = null,
        detailed: Boolean = false
    ): MaybeSwitchIfEmptySingle<*> {
        // Throws ClassCastException when the preferences object is not a TransitStopSource.
        val stopSource = source as TransitStopSource

        // Empty when no stop is cached (a null from the callable completes the Maybe) or when the
        // cached stop is not fresh. Either way the switch below falls through to the network load.
        val maybeStrict = MaybeFilter(
            MaybeFromCallable { stopSource.getCachedStop(primaryCode) }
        ) { stop -> stopSource.isFresh(stop) }

        val nonStrictMaybe = stopSource
            .stopApi
            .getStop(
                primaryCode, time?.format(
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME
                ), detailed
            )
            .map { response -> stopSource.toStop(primaryCode, response) }

        // Only a stop loaded from the API is written back to the cache, keyed by code and
        // requested time.
        val loadedMaybe = SingleDoOnSuccess(nonStrictMaybe) { loaded ->
            stopSource.cacheStop(primaryCode, time, loaded)
        }

        return MaybeSwitchIfEmptySingle(
            maybeStrict,
            loadedMaybe
        )
    }
}
