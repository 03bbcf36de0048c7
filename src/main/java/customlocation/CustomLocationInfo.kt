package customlocation

/** What the info panel shows of a custom location: its title, subtitle and whether details show. */
data class CustomLocationInfo(
    val title: String,
    val subtitle: String?,
    val showDetails: Boolean,
)
