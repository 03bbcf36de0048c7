package reserve

import android.content.Context
import app.account.model.AccountSource2
import app.dispatch8.SwitchFunction
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import listeners.ListenerContract
import settings.SettingsStore

/**
 * Keeps the tickets home-screen widget in step with the account: started once with the app's
 * other listeners, it asks the widget to update (SwitchFunction kind 6) whenever the user signs in
 * or out, so the widget never shows another account's tickets. guess: what it listens to; the code
 * shows only that it owns the context the update broadcast goes through.
 */
class ReserveDependencyOwner(
    val context: Context,
    val accountSource: AccountSource2,
    val settings: SettingsStore,
    val storeManager: StoreManager,
) : ListenerContract {
    private val disposables = CompositeDisposable()

    override fun start() {
        val update = SwitchFunction(6, this)
        disposables.add(
            accountSource.observeSignInState()
                .distinctUntilChanged()
                .subscribe { update(it) })
    }
}
