/*
 * Exposes the selected ticketing type as LiveData and reports whether more than one type is
 * supported, reading both from the provider cast to TicketingTypeStore.
 */
package app.viewmodel.ticketing

import androidx.lifecycle.LiveData
import provider.TicketingTypeProvider
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import travel.nornerio.app.usecase.ticketingType.TicketingTypeStore
import util.toLiveData

class TicketingTypeViewModel(val source: TicketingTypeProvider) : PurchaseBarSignInViewModel() {

    /**
     * distinctUntilChanged drops repeated equal selections before they reach LiveData.
     */
    override fun selectedTypeLiveData(): LiveData<TicketingType> {
        // The provider is expected to be a `TicketingTypeStore`
        return (source as TicketingTypeStore).selectedType.distinctUntilChanged().toLiveData()
    }

    /**
     * toSet collapses duplicates, so supported types [A, A] give false and [A, B] give true.
     */
    override val hasMultipleTypes: Boolean
        get() = (source as TicketingTypeStore)
            .supportedTypes
            .toSet()
            .size > 1
}
