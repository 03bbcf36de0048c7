package viewmodel

import androidx.lifecycle.ViewModel
import app.codec.TamperReason
import app.components.SecurityProvider

/**
 * The device's tamper state for the screens that show tickets.
 */
class SecurityViewModel(private val securityProvider: SecurityProvider) : ViewModel() {

    /** The last tamper state the security checks gave; NONE until there is one. */
    val ticketCheckerState: TamperReason
        get() = securityProvider.tamperStateSubject.value?.state ?: TamperReason.NONE
}
