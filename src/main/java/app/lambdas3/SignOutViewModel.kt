package app.lambdas3

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.model.AccountSource2
import androidx.lifecycle.AndroidViewModel
import app.susi.verification.AuthLoading
import app.susi.verification.ResendCancelled
import app.susi.verification.VerificationEmailSent
import components.ComponentHolder
import domain.ReservationsStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The forced sign-in flow's view model, shared in ForcedSusiActivity: it reloads the user to see
 * whether the email is verified now ([authState]: AuthLoading, then SignOutResult or ErrorState),
 * sends the verification email again, and signs out. Signing out also drops the user's saved
 * reservations (the [cartInteractor]; guess: the only user-held basket the app keeps).
 */
class SignOutViewModel(
    application: Application,
    val accountInteractor: AccountSource2,
    val scopeProvider: ComponentHolder,
    private val cartInteractor: ReservationsStorage,
) : AndroidViewModel(application), SusiRouteHandler {

    val authState = MutableLiveData<AuthState>()

    /** [authState] under the name the email-verification observers use. */
    val state: MutableLiveData<AuthState> get() = authState

    /** [accountInteractor] under the name the email-verification observers use. */
    val userManager: AccountSource2 get() = accountInteractor

    val compositeDisposable = CompositeDisposable()

    /** The failures of the flow's account calls, for the screen to show. */
    val errorEvent: LiveData<Throwable> = MediatorLiveData<Throwable>().apply {
        addSource(authState) { if (it is ErrorState) value = it.error }
    }

    private var verification: Disposable? = null

    /** Set when the user cancels the resend dialog: the send's result is then dropped. */
    @Volatile
    private var resendCancelled = false

    override fun checkVerification() {
        verification?.dispose()
        authState.postValue(AuthLoading)
        verification = accountInteractor.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { SignOutCallback(this, 1)(it) }, onSuccess = { SignOutCallback(this, 2)(it) })
            .addTo(compositeDisposable)
    }

    /** The user cancelled the progress dialog: the reload's result is not wanted any more. */
    fun cancelVerification() {
        verification?.dispose()
    }

    /** Sends the verification email again; the result (never an error) goes to [onVerificationEmailResent]. */
    fun resendVerificationEmail(): Single<Result<Unit>> {
        resendCancelled = false
        return accountInteractor.resendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .toSingleDefault(Result.success(Unit))
            .onErrorReturn { Result.failure(it) }
    }

    /** The user cancelled the resend sheet: it closes (a progress sheet does not close itself). */
    fun cancelResend() {
        resendCancelled = true
        authState.postValue(ResendCancelled)
    }

    fun onVerificationEmailResent(result: Result<Unit>) {
        if (resendCancelled) return
        result.fold(
            onSuccess = { authState.postValue(VerificationEmailSent) },
            onFailure = { authState.postValue(ErrorState(it)) }
        )
    }

    /** Signs the user out and drops their saved reservations; failures are only logged. */
    override fun signOut() {
        accountInteractor.logout()
            .andThen(cartInteractor.clear())
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { SignOutCallback(this, 0)(it) })
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
