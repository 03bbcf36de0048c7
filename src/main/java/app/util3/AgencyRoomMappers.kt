/*
 * Converts agency data in both directions between the Room records the cache stores and the agency
 * API models. Enums are stored as integer codes. Presence kinds use their ordinal, so reordering
 * PresenceKind changes what stored rows mean. Presence natures and stop densities use fixed codes.
 * Dates are stored as epoch millis and read back in the device's default zone, so the instant
 * survives a round trip but the original zone does not. Custom links and their children are mapped
 * recursively.
 */
package app.util3

import agency.cache.AgencyRecord
import agency.cache.CustomLocationEntity
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.PresenceNature
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyLocationModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.CustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.impl.room.PresenceModelRoom
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.agencies_api.impl.room.AgencyCustomLinkModelRoom
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.models_common.icons.StopDensity
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import shared.AgencyMappers

/** A stored presence kind code (the ordinal); an unknown code reads back as Unsupported. */
fun Int.toPresenceKind(): PresenceKind = PresenceKind.entries.getOrElse(this) { PresenceKind.Unsupported }

/**
 * Each nested child link goes through this same function, so the whole tree is converted. A null
 * type or child list stays null, and a type code outside PresenceKind's range, such as -1 or 99,
 * becomes Unsupported.
 */
fun AgencyCustomLinkModelRoom.toCustomLinkModel(): AgencyCustomLinkModel = AgencyCustomLinkModel(
    linkId = linkId,
    label = label,
    value = value,
    type = type?.toPresenceKind(),
    contentType = contentType,
    children = children?.map { it.toCustomLinkModel() }
)

/** Dates are stored as epoch millis and the stop density as 0, 1 or -1 (the third constant). */
fun CustomLocationEntity.toCustomLocationModel(): AgencyCustomLocationModel = AgencyCustomLocationModel(
    id = id,
    category = category,
    name = name,
    body = body,
    displayStartDate = displayStartDate?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) },
    displayEndDate = displayEndDate?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) },
    customLinks = customLinks?.map { CustomLinkModel(type = it.type, url = it.url, label = it.title) },
    location = LocationModel(latitude = latitude, longitude = longitude),
    icon = iconBackgroundColorHexCode?.let {
        // The icon is rebuilt only when a background colour was stored. With none, the location
        // has no icon even if a key or tint was stored.
        IconModel(
            iconKey = iconKey,
            backgroundColorHexCode = it,
            tintColorHexCode = iconTintColorHexCode,
            stopDensity = when (iconStopDensity) {
                // Any other stored value, including null and -1, reads as Unknown. toEntity's Low
                // → 0 → Low and High → 1 → High therefore survive a round trip.
                0 -> StopDensity.Low
                1 -> StopDensity.High
                else -> StopDensity.Unknown
            }
        )
    },
    journeyNodeId = journeyNodeId,
    imageUrl = imageUrl
)

/**
 * An agency as the agency table stores it, the inverse of RoomModelMapper's agency branch: list
 * position as [order], write time as [timestamp], presence natures as the codes that branch reads
 * back (any code it does not know reads back as Unsupported).
 */
internal fun AgencyModel.toAgencyRecord(order: Int, timestamp: Long): AgencyRecord = AgencyRecord(
    agencyId = agencyId,
    name = name,
    logoUrl = branding.logoUrl,
    iconUrl = branding.iconUrl,
    bgImageUrl = branding.bgImageUrl,
    primaryColor = branding.primaryColor,
    primaryColorCompliment = branding.primaryColorCompliment,
    secondaryColor = branding.secondaryColor,
    secondaryColorCompliment = branding.secondaryColorCompliment,
    presences = presences.map { presence ->
        PresenceModelRoom(
            kind = presence.kind.ordinal,
            nature = when (presence.nature) {
                // The when has no else branch, so a PresenceNature constant added later stops this
                // from compiling until it gets a code. Codes 0 to 8 follow the order listed here.
                PresenceNature.CustomerServices -> 0
                PresenceNature.LostProperty -> 1
                PresenceNature.Disruptions -> 2
                PresenceNature.FareEnquiries -> 3
                PresenceNature.TimetableEnquries -> 4
                PresenceNature.RouteEnquiries -> 5
                PresenceNature.GeneralEnquiries -> 6
                PresenceNature.Sales -> 7
                PresenceNature.Corporate -> 8
                // Unsupported is stored as -1 rather than as a position in the list.
                PresenceNature.Unsupported -> -1
            },
            value = presence.value,
            modifier = presence.modifier
        )
    },
    displayName = displayName,
    subtitle = subtitle,
    marketDescription = marketDescription,
    operatingAreaName = operatingAreaName,
    operatingArea = operatingArea,
    centreLocation = centreLocation?.let { AgencyLocationModelRoom(it.latitude, it.longitude) },
    customLinks = customLinks.map { AgencyMappers.toRoom(it) },
    _links = _links.map { AgencyLinkModelRoom(it.rel, it.href, it.method) },
    order = order,
    timestamp = timestamp
)

/** A custom location of agency [agencyId] as the custom_location table stores it (the inverse of [toCustomLocationModel]). */
fun AgencyCustomLocationModel.toEntity(agencyId: String): CustomLocationEntity = CustomLocationEntity(
    id = id,
    agencyId = agencyId,
    category = category,
    name = name,
    body = body,
    displayStartDate = displayStartDate?.toInstant()?.toEpochMilli(),
    displayEndDate = displayEndDate?.toInstant()?.toEpochMilli(),
    customLinks = customLinks?.map { CustomLinkModelRoom(type = it.type, title = it.label, url = it.url) },
    latitude = location.latitude,
    longitude = location.longitude,
    iconKey = icon?.iconKey,
    iconBackgroundColorHexCode = icon?.backgroundColorHexCode,
    iconTintColorHexCode = icon?.tintColorHexCode,
    iconStopDensity = when (icon?.stopDensity) {
        // A missing icon stores null, which keeps it apart from an icon whose density is unknown.
        null -> null
        StopDensity.Low -> 0
        // Any other density, Unknown included, stores -1, and toCustomLocationModel reads that
        // back as Unknown.
        StopDensity.High -> 1
        else -> -1
    },
    journeyNodeId = journeyNodeId,
    imageUrl = imageUrl
)
