package app.viewmodel.ticketing

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType

/**
 * The tickets tab's view model: the ticketing type the user has selected, and whether there is a
 * choice of types at all.
 */
abstract class PurchaseBarSignInViewModel : ViewModel() {

    abstract fun selectedTypeLiveData(): LiveData<TicketingType>

    abstract val hasMultipleTypes: Boolean
}
