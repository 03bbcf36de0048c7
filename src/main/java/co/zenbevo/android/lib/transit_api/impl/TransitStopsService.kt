package co.zenbevo.android.lib.transit_api.impl

/** ZenbeVoTransitStopSource under the name its first-commit importer uses. */
typealias TransitStopsService = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
