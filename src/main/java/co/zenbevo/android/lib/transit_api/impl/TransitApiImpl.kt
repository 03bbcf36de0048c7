package co.zenbevo.android.lib.transit_api.impl

/** ZenbeVoTransitStopSource under the name its importers use. */
typealias TransitApiImpl = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
