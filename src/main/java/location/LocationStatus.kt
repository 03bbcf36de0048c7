package location

/** Whether the app may and can read the device location, as the location manager publishes it. */
sealed class LocationStatus {
    /** The permission prompt was never shown. */
    object PermissionNotRequested : LocationStatus()

    object PermissionDenied : LocationStatus()

    /** A permission is held but the device's location is switched off. */
    object LocationDisabled : LocationStatus()

    /** [isPrecise] is true when fine location is granted, false for coarse only. */
    data class Available(val isPrecise: Boolean) : LocationStatus()
}
