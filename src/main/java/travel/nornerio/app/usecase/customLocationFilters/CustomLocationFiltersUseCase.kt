/*
 * Holds a serializable pair of a custom location category and whether its filter is on.
 */
package travel.nornerio.app.usecase.customLocationFilters

import kotlinx.serialization.Serializable

class CustomLocationFiltersUseCase {

    @Serializable
    data class Filter(
        val category: CustomLocationCategory,
        val enabled: Boolean,
    ) {
        val isEnabled: Boolean get() = enabled
    }
}
