package app.userdetails.ui

import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One step of the delete-account flow. Each step posts to [TicketViewModel.changes] the Outcome
 * whose dialog UserDetailsCallback kind 3 shows: a first call asks for typed confirmation (Idle);
 * [confirmed] asks the user to re-authenticate (Loading); [authenticated] sends the deletion
 * (Deleting), then reports Deleted or ShowError.
 */
fun TicketViewModel.deleteAccount(confirmed: Boolean = false, authenticated: Boolean = false) {
    @Suppress("UNCHECKED_CAST")
    val outcomes = changes as LiveEvent<Outcome>
    when {
        authenticated -> {
            outcomes.postValue(Deleting.INSTANCE)
            disposables.add(
                config.deleteAccount()
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { outcomes.postValue(ShowError(it)) },
                        onComplete = { outcomes.postValue(Deleted.INSTANCE) }
                    )
            )
        }
        confirmed -> outcomes.postValue(Loading.INSTANCE)
        else -> outcomes.postValue(Idle.INSTANCE)
    }
}
