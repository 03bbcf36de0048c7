package travel.nornerio.app.activities.gift

import app.gift.GiftErrorHandler
import app.gift.GiftTicketViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

// Koin definitions of the gift-ticket screen: its view model and the error mapper it injects.
val giftTicketModule = module {
    viewModel<GiftTicketViewModel> { GiftingRecipientViewModelFactory()(this, it) }
    factory<GiftErrorHandler> { GiftTicketErrorMapperFactory()(this, it) }
}
