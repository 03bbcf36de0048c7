package co.zenbevo.android.lib.transit_api.impl

/** ZenbeVoTransitStopSource under the name its importer uses. */
typealias TransitStopsService = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
