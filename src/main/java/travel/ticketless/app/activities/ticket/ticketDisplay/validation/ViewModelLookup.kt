/*
 * Resolves the TicketViewModel on demand. It asks ActivityGetter for the host activity and uses
 * that activity's ViewModelStore, so callers in the same activity get one shared instance.
 * Resolution happens in the fragment's Koin scope. It must be called only while the fragment is
 * attached, because the activity lookup throws otherwise.
 */
@file:OptIn(KoinInternalApi::class)

package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import app.ticketing.ApplicationViewModel
import app.ticketing.TicketViewModel

class ViewModelLookup(
    private val fragment: Fragment,
    private val owner: ActivityGetter
) : () -> ApplicationViewModel {
    override fun invoke(): ApplicationViewModel {
        val storeOwner: ViewModelStoreOwner = owner.invoke()
        val viewModelStore = storeOwner.viewModelStore
        // Prefer the activity's creation extras, falling back to the fragment's
        val extras = (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: fragment.defaultViewModelCreationExtras
        // Same store and class return the existing instance; one is created only on the first
        // call.
        return resolveViewModel(
            TicketViewModel::class,
            viewModelStore,
            extras = extras,
            scope = fragment.getKoinScope()
        )
    }

}
