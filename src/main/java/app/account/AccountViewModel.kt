package app.account

import app.account.model.AccountSource2
import app.account.model.UserInfo
import app.component.ComponentHolder
import app.config4.AppClientConfig
import app.resource.Failure
import app.resource.LoadingState
import app.resource.ResultState
import app.resource.Success
import app.util2.DateTimeUtils
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.time.Duration
import java.time.chrono.ChronoZonedDateTime

class AccountViewModel(
    val accountService: AccountSource2,
    private val settingsSource: ComponentHolder,
    private val clock: Clock
) : BaseViewModel() {

    private val signOutStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val userInfoState: MutableLiveData<ResultState<UserInfo?>> = MutableLiveData()
    private val disposables = CompositeDisposable()

    init {
        // An error on the sign-in state stream is published as false, and that stream then ends.
        disposables.add(
            accountService.observeSignInState()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = { signOutStatus.postValue(false) },
                    onNext = { signOutStatus.postValue(it) }
                )
        )
        val disposable: Disposable = accountService.observeUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .distinctUntilChanged()
            .doOnNext { userInfoState.postValue(LoadingState(null)) }
            .subscribe(UserInfoConsumer(this), { userInfoState.postValue(Failure(userInfoState.value?.value)) })
        disposables.add(disposable)
    }

    val signOutStatusLive: MutableLiveData<Boolean> = signOutStatus

    val userInfoStateLive: MutableLiveData<ResultState<UserInfo?>> = userInfoState

    /** The user info state as the rating prompt's feedback link observes it. */
    val userInfoEvent: MutableLiveData<ResultState<UserInfo?>>
        get() = userInfoState

    /** The account source, as the user details screen reads it. */
    val userManager: AccountSource2
        get() = accountService

    /**
     * Publishes [userInfo] into [userInfoStateLive]: a signed-in profile as success, the empty
     * profile as a failure keeping the previous value, anything else as an unauthorized failure.
     */
    fun postUserInfoResult(userInfo: UserInfo) {
        if (userInfo.isSignedIn()) {
            userInfoState.postValue(Success(userInfo))
        } else if (userInfo == UserInfo.EMPTY) {
            // value holds only posts already dispatched, so a just-posted state may not be visible
            // here yet.
            val previous = userInfoState.value?.value
            userInfoState.postValue(Failure(previous))
        } else {
            // A profile that is neither signed in nor empty is reported as a 401 response.
            val response = NetworkErrorException.Response(401, null, null)
            userInfoState.postValue(Failure(error = response))
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Posts a loading state keeping the current profile into [userInfoStateLive] and returns a
     * request fetching the user profile, whose result is published into [userInfoStateLive].
     */
    fun loadUserInfo(): SingleDoOnSuccess<UserInfo> = userInfoState.run {
        // The current profile is carried into the loading state, so observers keep it while the
        // request runs.
        val currentValue = value
        postValue(LoadingState(currentValue?.value))

        // Nothing is fetched until the caller subscribes; on success the profile is published
        // before the caller receives it.
        SingleDoOnSuccess(
            accountService.getCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()),
            UserInfoConsumer(this@AccountViewModel)
        )
    }

    /**
     * Indicates whether the given user profile [userInfo] is older than the configured user
     * check frequency.
     */
    fun isExpired(userInfo: UserInfo): Boolean {
        val now: ChronoZonedDateTime<*> = DateTimeUtils.zonedNow(clock)
        val config = settingsSource.config
        // With 3600000 ms, a profile stamped at T expires only strictly after T plus one hour;
        // exactly at that instant it is still valid.
        val interval = Duration.ofMillis(config.requireUserCheckFrequencyMs.toLong())
        return now.isAfter(userInfo.timestamp.plus(interval))
    }
}
