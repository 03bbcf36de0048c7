package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.codec.TamperReason
import app.components.SecurityProvider
import co.zenbevo.android.lib.security.model.TamperStateModel

/**
 * The device's tamper state for the screens that show tickets. The MainActivity scope's one
 * LifecycleViewModel (SecurityErrorHandler, ViewSetupLambda kind 13): the reservations tab observes
 * [stateLiveData], the wallet calls [refresh] on each resume.
 */
class SecurityViewModel(private val securityProvider: SecurityProvider) : LifecycleViewModel() {

    /** The last tamper state the security checks gave; NONE until there is one. */
    val ticketCheckerState: TamperReason
        get() = securityProvider.tamperStateSubject.value?.state ?: TamperReason.NONE

    /** What checks the device clock (ZenbeVoTamperManager). */
    val tamperChecker: SecurityProvider
        get() = securityProvider

    private val tamperStateData = MutableLiveData<TamperStateModel>()

    // A state given again by the next check (each drift measured, each ticket list's check) is no news: the
    // main screen would show its dialog once more over the one it shows. A state given while no screen observes
    // (the main screen away, under the sign-in) is left to the screens' refresh as they come back: given by both,
    // its start's delivery and its resume's refresh, the main screen showed its dialog twice.
    private val subscription = securityProvider.tamperStateSubject.distinctUntilChanged().subscribe { if (tamperStateData.hasActiveObservers()) tamperStateData.postValue(it) }

    /** Each tamper state the security checks give. */
    val tamperState: LiveData<TamperStateModel>
        get() = tamperStateData

    /** [tamperState] under the name the reservations tab observes. */
    val stateLiveData: LiveData<TamperStateModel>
        get() = tamperStateData

    /** Gives the observers the current tamper state (the main screen and the wallet ask on each resume). */
    fun refresh() {
        securityProvider.tamperStateSubject.value?.let { tamperStateData.postValue(it) }
    }

    override fun onCleared() {
        subscription.dispose()
    }
}
