/*
 * Toggles one transit stop type filter: it reads the saved transit filters into a mutable set,
 * flips the given StopFilter's type in it, pushes the result to the TransitFilterStore's subject
 * and writes the names back to shared preferences.
 */
package travel.ticketless.app.activities.main.travel.map.mapLayers

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import prefs.sharedPreferences
import prefs.transitFilters
import app.map.StopFilter
import transitfilters.TransitFilterStore
import app.viewmodels.MapViewModel

@Suppress("unused")
private class InitViewsRef3(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val filter = p1 as StopFilter
        (this.receiver as MapViewModel).run {
            // feedRepository must be a TransitFilterStore here, or the cast throws before anything
            // is changed.
            val filters = feedRepository as TransitFilterStore
            val context = filters.context
            val selected = transitFilters(sharedPreferences(context)).toMutableSet()
            val type = filter.type
            // The change inverts the filter's current state: an enabled filter's type leaves the
            // set, a disabled one's joins it, and a repeated add or a missing remove does nothing.
            if (filter.enabled) {
                selected.remove(type)
            } else {
                selected.add(type)
            }
            val list = selected.toList()
            filters.filtersSubject.onNext(list)
            val editor = sharedPreferences(context).edit()
            editor.putStringSet("TRANSIT_FILTERS", list.map { it.name }.toSet())
            editor.apply()
        }
        return Unit
    }
}
