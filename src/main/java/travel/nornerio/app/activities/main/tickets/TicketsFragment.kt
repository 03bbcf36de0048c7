/*
 * Shows the wallet layout and links it to a purchase-bar view model shared by the host activity.
 * On each resume it may hand the ticketing-types screen to ActionGuard. Once the view exists,
 * every change to the selected type goes to a SwitchFunction built for this fragment.
 */
package travel.nornerio.app.activities.main.tickets

import android.os.Bundle
import android.view.View
import app.config2.AppConfig
import app.navigation2.ScreenRegistry
import app.navigation2.TicketingTypesScreen
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioFragment
import app.callbacks.SwitchCallback
import app.dispatch8.SwitchFunction
import app.util3.ActionGuard
import app.viewmodel.ticketing.PurchaseBarSignInViewModel

class TicketsFragment(
    private val ticketsSource: AppConfig,
    private val eventBus: ScreenRegistry
) : BaseNornerioFragment(R.layout.frag_wallet) {
    private val viewModel by activityViewModel<PurchaseBarSignInViewModel>()

    override fun onResume() {
        super.onResume()
        // Checked on every resume; the registry shows the tooltip only while it has not been shown.
        if (viewModel.hasMultipleTypes) {
            ActionGuard.show(eventBus, TicketingTypesScreen.instance, SwitchCallback(7, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view lifecycle, so a recreated view does not add a second
        // observer.
        viewModel.selectedTypeLiveData().observe(viewLifecycleOwner) { SwitchFunction(11, this).invoke(it) }
    }


}
