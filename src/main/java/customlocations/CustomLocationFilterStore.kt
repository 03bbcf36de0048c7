package customlocations

/** Where the map's custom location filters are kept and sent out: the map's shared state holder ([mapstate.MapStateHolder]). */
typealias CustomLocationFilterStore = mapstate.MapStateHolder
