package markericons

/** A marker's colours: [Default] is a light body with a dark icon, [Highlighted] the reverse in the accent colour. */
enum class MarkerTheme {
    Default,
    Highlighted,
}
