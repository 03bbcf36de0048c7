package travel.nornerio.app.activities.pelmetor

import org.koin.androidx.fragment.dsl.fragmentOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.scopedOf
import app.callbacks.PelmeTorErrorMapper
import org.koin.dsl.module
import org.koin.core.module.dsl.bind
import tokens.TravelTokenConfig
import tokens.TravelTokensSessionStore
import tokens.TravelTokensViewModelBase
import travel.nornerio.app.navigation.NornerioPelmeTorCoordinator

val pelmeTorModule = module {
    // Everything here lives in the PelmeTorActivity scope. The fragment's constructor
    // arguments must be resolvable from this scope or its parents.
    scope<PelmeTorActivity> {
        fragmentOf(::PelmeTorFragment)
        scopedOf(::NornerioPelmeTorCoordinator) { bind<TravelTokenConfig>() }
        scopedOf(::TravelTokensSessionStore) { bind<PelmeTorErrorMapper>() }
        viewModelOf(::PelmeTorViewModel) { bind<TravelTokensViewModelBase>() }
    }
}
