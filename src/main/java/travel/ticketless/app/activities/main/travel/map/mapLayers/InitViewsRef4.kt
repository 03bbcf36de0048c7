/*
 * Toggles one custom location category filter: it adds or removes the category key in the
 * CUSTOM_LOCATION_FILTERS string set in shared preferences, then asks the
 * CustomLocationFilterStore for its current filters and pushes them to its subject.
 */
package travel.ticketless.app.activities.main.travel.map.mapLayers

import customlocations.CustomLocationFilterStore
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import prefs.sharedPreferences
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase
import app.viewmodels.MapViewModel

@Suppress("unused")
private class InitViewsRef4(index: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(index, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val filter = p1 as CustomLocationFiltersUseCase.Filter
        (this.receiver as MapViewModel).run {
            val filters = mapStateHolder as CustomLocationFilterStore
            val context = filters.context
            val preferences = sharedPreferences(context)
            // A missing set reads as empty, so the first toggle starts from no stored keys.
            val stored = sharedPreferences(context).getStringSet("CUSTOM_LOCATION_FILTERS", null) ?: emptySet()
            val category = filter.category
            // An enabled filter's key is removed and any other's added; for example, with {a}
            // stored, a disabled filter with key b gives {a, b}. The minus and plus operators
            // build a new set and leave the one that was read untouched.
            val updated = if (filter.enabled) {
                stored - category.key
            } else {
                stored + category.key
            }
            val editor = preferences.edit()
            editor.putStringSet("CUSTOM_LOCATION_FILTERS", updated)
            editor.apply()
            val list = filters.currentFilters()
            filters.filtersSubject.onNext(list)
        }
        return Unit
    }
}
