package app.callbacks

import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel

// Routes as SwitchCallback kind 14 reads them.

internal val TransitStopRouteModel.id: String get() = routeId
internal val TransitStopRouteModel.color: String? get() = colorHexCode
internal val TransitStopRouteModel.textColor: String? get() = textColorHexCode

/** The route's label: where it goes, or its name. */
internal val TransitStopRouteModel.label: String get() = destination ?: name
