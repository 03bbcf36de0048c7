/*
 * Stores each received TicketListModel in the user store under "ticket_list_model", serialized
 * with TicketListSerializer, but only while the account client reports a verified user; otherwise
 * accept throws IllegalStateException.
 */
package app.tickets2

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import app.parcel.TicketListSerializer
import io.reactivex.rxjava3.functions.Consumer

internal class TicketListSaver(
    val repository: ZenbeVoTicketManager,
    val kind: Int
) : Consumer<TicketListModel> {

    override fun accept(t: TicketListModel) {
        // This assumes accountClient is an ZenbeVoUserManager; anything else throws
        // ClassCastException.
        val isSignedIn = (repository.accountClient as ZenbeVoUserManager).isUserVerified()
        // Verification is checked for every item, so a list arriving after sign-out is not
        // written.
        when {
            isSignedIn -> repository.getUserStore().put("ticket_list_model", t, TicketListSerializer.instance)
            !isSignedIn -> throw IllegalStateException("user is signed out")
        }
    }
}
