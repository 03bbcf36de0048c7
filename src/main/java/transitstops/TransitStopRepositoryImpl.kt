package transitstops

/** The transit stop source under the name the map's area loading casts it to. */
typealias TransitStopRepositoryImpl = co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
