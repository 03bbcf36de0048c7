package travel.nornerio.app.activities.pelmetor

import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import tokens.TravelTokensSessionStore
import travel.nornerio.app.navigation.NornerioPelmeTorCoordinator

val pelmeTorModule = module {
    // Everything here lives in the PelmeTorActivity scope. The fragment's constructor
    // arguments must be resolvable from this scope or its parents.
    scope<PelmeTorActivity> {
        fragmentOf(::PelmeTorFragment)
        scopedOf(::NornerioPelmeTorCoordinator)
        scopedOf(::TravelTokensSessionStore)
        viewModelOf(::PelmeTorViewModel)
    }
}
