package location

/** The [LocationStatus] cases under the names the journey planner map checks them by. */
object LocationState {
    typealias Available = LocationStatus.Available

    typealias PermissionDenied = LocationStatus.PermissionDenied

    /** The permission prompt was never shown. */
    typealias PermissionRequired = LocationStatus.PermissionNotRequested

    typealias Disabled = LocationStatus.LocationDisabled
}
