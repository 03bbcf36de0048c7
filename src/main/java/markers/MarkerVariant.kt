package markers

/** How a journey stop marker is drawn (mapicons.createStopMarkerBitmap): [Standard] at the map's middle size, [Selected] as the largest pin. */
enum class MarkerVariant { Standard, Selected }
