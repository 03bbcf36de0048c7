package travel.nornerio.app.activities.infoPanel

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.ScopeDSL
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment

/**
 * Built through Koin's FragmentFactory; each creation resolves its five dependencies anew from
 * this scope.
 */
val ArrivalsFragmentDefinition: ScopeDSL.() -> Unit = {
    fragment {
        ArrivalsFragment(
            adapter = get(),
            transitTimeSource = get(),
            nornerioView = get(),
            appConfig = get(),
            notifications = get()
        )
    }
}
