package app.dispatch4

import app.map.StopFilter
import travel.nornerio.app.usecase.customLocationFilters.CustomLocationFiltersUseCase

/**
 * A map filter row's check change: the filter ([filter], kind 0 a kind of stop, [StopFilter];
 * any other kind a custom location category's filter) with its new enabled state goes to
 * [onFilterChanged], as the map layer sheet's rows hand it on.
 */
class FilterCheckedChangeLambda(
    private val onFilterChanged: Function1<*, *>,
    private val kind: Int,
    private val filter: Any?,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(enabled: Boolean) {
        val callback = onFilterChanged as (Any?) -> Any?
        when (kind) {
            0 -> callback((filter as StopFilter).copy(enabled = enabled))
            else -> callback((filter as CustomLocationFiltersUseCase.Filter).copy(enabled = enabled))
        }
    }
}
