package app.reserve

/** The tickets widget's account listener (reserve.ReserveDependencyOwner), under the name SwitchFunction imports. */
typealias ReserveDependencyOwner = reserve.ReserveDependencyOwner
