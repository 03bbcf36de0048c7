package transit

/** The stored transit stops, looked up and observed (the SDK's Room-backed stop source). */
typealias TransitStopRepository = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
