package mapping

import app.config4.RemoteConfigSettings
import app.list.diff.VehicleLocatable
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel

/**
 * A vehicle of the nearby list as its row (RemoteConfigDelegate's vehicle branch). No location
 * comes with it, so the row has no distance; the row type holds no selection, so a selected
 * vehicle looks like any other.
 */
object VehicleItemMapper {
    fun map(vehicle: VehicleDisplayModel, settings: RemoteConfigSettings, withDistance: Boolean, selected: Boolean?): VehicleLocatable =
        VehicleLocatable(vehicle, null)
}
