package travel.nornerio.app.activities.gift

import app.gift.GiftErrorHandler
import app.gift.GiftTicketViewModel
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// Koin definitions of the gift-ticket screen: its view model, the error mapper it injects and, in the
// screen's own scope, the dialog manager its lazyDialogManager asks for (as the other screens' scopes bind it).
val giftTicketModule = module {
    viewModel<GiftTicketViewModel> { GiftingRecipientViewModelFactory()(this, it) }
    factory<GiftErrorHandler> { GiftTicketErrorMapperFactory()(this, it) }
    scope<GiftTicketActivity> { bindDialogManager() }
}
