/*
 * Merges stored user info with rating prompt state through FeedbackStateCombiner and posts each
 * DialogState to results; the subscription is held in disposables until the view model is cleared.
 */
package travel.ticketless.app.activities.main.feedback

import app.account.model.AccountSource2
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.account_api.impl.UserManagerImpl
import app.milebex.DialogState
import app.milebex.FeedbackStateCombiner
import app.milebex.FeedbackViewModelHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import analytics.events.EventTag
import analytics.events.RatingPromptManager

class MileBexViewModel(
    userManager: AccountSource2,
    walletEvents: EventTag,
) : FeedbackViewModelHolder() {

    private val disposables = CompositeDisposable()

    val results = MutableLiveData<DialogState>()

    init {
        // combineLatest emits only once both sources have emitted, then on each later item from
        // either; the casts throw if the injected objects have other types.
        disposables += Observable.combineLatest(
            (userManager as UserManagerImpl).observeStoredUserInfo(),
            (walletEvents as RatingPromptManager).stateSubject,
            FeedbackStateCombiner,
        ).subscribeBy(
            onNext = results::postValue
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
