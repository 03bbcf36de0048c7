package vehiclelist

/** Kind 4 writes a vehicle's formatted distance as the nearby-vehicles list shows it ("250 m away"). */
class VehicleListCallbacks(private val viewModel: VehicleListViewModel, private val kind: Int) : (String) -> String {
    override fun invoke(distance: String): String = when (kind) {
        4 -> viewModel.getApplication<android.app.Application>().getString(travel.nornerio.app.R.string.distance_away, distance)
        else -> throw IllegalStateException("VehicleListCallbacks kind $kind")
    }
}
