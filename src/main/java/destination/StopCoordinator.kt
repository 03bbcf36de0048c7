package destination

/** The destination stop step's coordinator under the name the reserve module binds. */
typealias StopCoordinator = stopdestination.StopCoordinator
