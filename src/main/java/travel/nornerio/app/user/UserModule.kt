package travel.nornerio.app.user

import app.account.AccountViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import travel.nornerio.app.activities.main.mainScreenModule

/**
 * Koin definitions for the account view model.
 */
val userViewModule = module {
    includes(mainScreenModule)
    // Constructor arguments are resolved from Koin, so each must be registered.
    viewModelOf(::AccountViewModel)
}
