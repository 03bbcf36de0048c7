package regions

/** Where the user stands against the served region: [outsideRegion] when the location lies outside it. */
data class RegionState(val regionId: String? = null, val outsideRegion: Boolean = false)
