package transit

/** The stored transit stops, looked up locally or from the API (the SDK's Room-backed stop source). */
typealias TransitStopSource = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
