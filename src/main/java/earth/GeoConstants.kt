package earth

/** simplelatlng's configuration (the earth's radius in each length unit) under the name the BODS client uses. */
typealias GeoConstants = com.javadocmd.simplelatlng.util.LatLngConfig
