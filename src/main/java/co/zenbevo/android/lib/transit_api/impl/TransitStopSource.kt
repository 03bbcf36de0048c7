package co.zenbevo.android.lib.transit_api.impl

/** ZenbeVoTransitStopSource under the name its importers use. */
typealias TransitStopSource = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
