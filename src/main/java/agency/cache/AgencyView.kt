/*
 * Pairs an agency row with its custom location entities for mapping.
 */
package agency.cache

internal data class AgencyView(
    val agency: AgencyModelRoom,
    val customLocations: List<CustomLocationEntity>
)
