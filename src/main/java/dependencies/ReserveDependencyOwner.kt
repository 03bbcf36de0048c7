package dependencies

/** The tickets widget's account listener (reserve.ReserveDependencyOwner), under the name DispatchLambda imports. */
typealias ReserveDependencyOwner = reserve.ReserveDependencyOwner
