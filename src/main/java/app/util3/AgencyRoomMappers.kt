package app.util3

import agency.cache.CustomLocationEntity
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

/** A stored presence kind code (the ordinal); an unknown code reads back as Unsupported. */
fun Int.toPresenceKind(): PresenceKind = PresenceKind.entries.getOrElse(this) { PresenceKind.Unsupported }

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
        IconModel(
            iconKey = iconKey,
            backgroundColorHexCode = it,
            tintColorHexCode = iconTintColorHexCode,
            stopDensity = when (iconStopDensity) {
                0 -> StopDensity.Low
                1 -> StopDensity.High
                else -> StopDensity.Unknown
            }
        )
    },
    journeyNodeId = journeyNodeId,
    imageUrl = imageUrl
)
