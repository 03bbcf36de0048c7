package app.ui.shortcuts

import android.content.Context
import app.account.model.AccountSource2
import app.dispatch2.CallbackDispatcher
import app.dispatch5.DispatchTask
import components.ComponentHolder
import features.FeatureConfigImpl
import features.FeatureProvider
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import shortcuts.ShortcutsManager

/**
 * Keeps the launcher shortcuts (journey history, buy tickets, reserve: DispatchTask kind 12) in step with the flag the
 * application pushes into [flagSubject] at start: each value is mapped to an add or remove event
 * per shortcut, and each event is applied.
 */
class PurchaseEventHandler(
    val context: Context,
    private val accountSource: AccountSource2,
    val appConfig: ComponentHolder,
) : ShortcutsManager {

    val flagSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** The enabled features (remote config's tabs), read when a shortcut is decided (DispatchTask kind 12). */
    val features: FeatureProvider = FeatureProvider { FeatureConfigImpl(appConfig) }

    private val subscription: Disposable = flagSubject
        .distinctUntilChanged()
        .flatMapIterable { flag -> listOf(ShortcutFunction(this, 0).apply(flag), ShortcutFunction(this, 1).apply(flag), DispatchTask(12, this).apply(flag)) }
        .subscribe { event -> CallbackDispatcher(25, this).invoke(event) }
}
