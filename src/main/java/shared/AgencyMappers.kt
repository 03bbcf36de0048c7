package shared

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyCustomLinkModelRoom

object AgencyMappers {
    /** A presence kind as stored: its ordinal. */
    fun presenceTypeCode(kind: PresenceKind): Int = kind.ordinal

    /** An agency's custom link as stored, its children with it; the type as its ordinal. */
    fun toRoom(link: AgencyCustomLinkModel): AgencyCustomLinkModelRoom = AgencyCustomLinkModelRoom(
        link.linkId, link.label, link.value, link.type?.ordinal, link.contentType, link.children?.map { toRoom(it) },
    )
}
