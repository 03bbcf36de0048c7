package customlocation

/** A custom location marker was tapped on the map. */
data class LocationClicked(val location: CustomLocation)
