/*
 * Holds one cached agency as a flat row. The row carries its branding colours and image URLs,
 * presences, display text, an optional centre location, custom links and optional links, plus
 * order and timestamp fields.
 */
package agency.cache

import co.zenbevo.android.lib.agencies_api.impl.room.AgencyCustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom

/**
 * RoomModelMapper mode 0 copies every field except order and timestamp into an AgencyModel. It
 * groups the seven branding fields into a BrandingModel and turns a null _links into an empty
 * list.
 */
internal data class AgencyModelRoom(
    val agencyId:                  String,
    val name:                      String,
                val logoUrl:                   String?,
                val iconUrl:                   String?,
                val bgImageUrl:                String?,
    val primaryColor:              String,
                val primaryColorCompliment:    String,
                val secondaryColor:            String?,
                val secondaryColorCompliment:  String?,
                val presences:                 List<PresenceModelRoom>,
    val displayName:               String?,
                val subtitle:                  String?,
                val marketDescription:         String?,
                val operatingAreaName:         String?,
                val operatingArea:             String?,
                val centreLocation:            AgencyLocationModelRoom?,
    val customLinks:               List<AgencyCustomLinkModelRoom>,
    val _links:               List<AgencyLinkModelRoom>?,
    val order:                     Int,
    val timestamp:                 Long
)

/** The agency row as the DAO code names it. */
internal typealias AgencyRecord = AgencyModelRoom
