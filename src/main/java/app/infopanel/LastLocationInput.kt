package app.infopanel

import co.zenbevo.android.lib.location.GPSLocationModel
import java.util.Optional

/**
 * The info panel's input of the device's position (ViewModelCallback kind 6): a present position
 * becomes the panel's last location, which the header's distance reads; an empty one keeps it.
 */
internal class LastLocationInput(private val viewModel: InfoPanelViewModel) {
    fun onNext(location: Optional<GPSLocationModel>) {
        location.ifPresent { viewModel.lastLocation = it }
    }
}

/** The panel's position input under the name ViewModelCallback gives it (the view model's own stop stream stays private). */
internal val InfoPanelViewModel.stopSubject: LastLocationInput get() = LastLocationInput(this)
