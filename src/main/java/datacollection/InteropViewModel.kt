package datacollection

/** The data collection step's coordinator under the name the reserve module binds next to its fragment. */
typealias InteropViewModel = reserve.ReserveCoordinator
