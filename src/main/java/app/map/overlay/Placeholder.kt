/*
 * A custom location selection holding a name and a location.
 */
package app.map.overlay

import co.zenbevo.android.lib.location.LocationModel

data class Placeholder(val name: String, val location: LocationModel) : CustomLocationSelection()
