/*
 * List item for a named stop, built by ItemMapper from pairs.
 */
package app.journey

import co.zenbevo.android.lib.location.LocationModel

internal data class Stop(val name: String, val location: LocationModel) : ListItem()
