package travel.nornerio.app.activities.infoPanel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment

/**
 * Created through Koin's FragmentFactory since its constructor takes an argument.
 */
val VehicleDetailsContentFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        VehicleDetailsContentFragment(
            detailsSource = get()
        )
    }
}
