package agencyroom

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom

/** An agency as the agency store keeps it; [position] is its place in the server's list. */
data class AgencyEntity(
    val id: String,
    val name: String,
    val logoUrl: String?,
    val iconUrl: String?,
    val primaryColour: String?,
    val secondaryColour: String?,
    val textColour: String?,
    val backgroundColour: String?,
    val accentColour: String?,
    val presences: List<PresenceModelRoom>,
    val shortName: String?,
    val description: String?,
    val websiteUrl: String?,
    val phoneNumber: String?,
    val email: String?,
    val location: AgencyLocationModelRoom?,
    val customLinks: List<Any?>,
    val links: List<AgencyLinkModelRoom>,
    val position: Int,
    val updatedAt: Long,
)

/** A custom location of an agency as the agency store keeps it; times in epoch millis. */
data class AgencyCustomLocationEntity(
    val id: String,
    val agencyId: String,
    val name: String,
    val description: String?,
    val address: String?,
    val validFrom: Long?,
    val validUntil: Long?,
    val customLinks: List<Any?>?,
    val latitude: Double,
    val longitude: Double,
    val iconName: String?,
    val iconColour: String?,
    val iconUrl: String?,
    val densityCode: Int?,
    val category: String?,
    val reference: String?,
)
