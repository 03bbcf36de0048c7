/*
 * Creates a SelectInboundViewModel whose three constructor dependencies are each resolved from
 * this Koin scope.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import app.reserve.inbound.SelectInboundViewModel
import org.koin.core.scope.Scope

fun Scope.SelectInboundViewModelFactory(params: InstanceContext): SelectInboundViewModel {
    return SelectInboundViewModel(get(), get(), get())
}
