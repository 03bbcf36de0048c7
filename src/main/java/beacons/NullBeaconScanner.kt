package beacons

/** The beacon scanner of builds without beacon support: there is nothing to scan, so it finds no beacons. */
object NullBeaconScanner
