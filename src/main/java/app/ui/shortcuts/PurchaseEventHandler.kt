package app.ui.shortcuts

import android.content.Context
import app.account.model.AccountSource2
import app.dispatch2.CallbackDispatcher
import components.ComponentHolder
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the launcher shortcuts (journey history, buy tickets) in step with the sign-in state:
 * each sign-in state is mapped to an add or remove event per shortcut, and each event is applied.
 */
class PurchaseEventHandler(
    val context: Context,
    private val accountSource: AccountSource2,
    val appConfig: ComponentHolder,
) {
    private val subscription: Disposable = accountSource.observeSignInState()
        .distinctUntilChanged()
        .flatMapIterable { signedIn -> listOf(ShortcutFunction(this, 0).apply(signedIn), ShortcutFunction(this, 1).apply(signedIn)) }
        .subscribe { event -> CallbackDispatcher(25, this).invoke(event) }
}
