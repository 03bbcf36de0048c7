package mainscreen

import app.main.MainViewModel
import java.util.Optional

/** Kind 0 keeps each location (or none) as the main view model's last location. Other kinds are not used. */
class LocationConsumer(private val viewModel: MainViewModel, private val kind: Int) : (Optional<*>) -> Unit {
    override fun invoke(location: Optional<*>) {
        when (kind) {
            0 -> viewModel.lastLocation = location.orElse(null) as co.zenbevo.android.lib.location.LocationModel?
            else -> throw IllegalStateException("LocationConsumer kind $kind")
        }
    }
}
