package travel.nornerio.app.activities.reserve

import agency.links.ActionConsumer
import definitions.InstanceContext
import org.koin.core.scope.Scope
import outbound.OutboundViewModel

fun Scope.OutboundViewModelFactory(params: InstanceContext): OutboundViewModel {
    // Every instance this factory builds is already subscribed to selectedDateSubject before it is
    // returned.
    return OutboundViewModel(get(), get(), get()).apply {
        // The subscription is disposed together with the view model's disposables
        disposables.add(selectedDateSubject.hide()
            .subscribe(ActionConsumer(23, this)))
    }
}
