package app.icons2

import co.zenbevo.android.lib.icon_api.impl.IconManager
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconWorker
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction

class CompletableIconFetch(
    val worker: ZenbeVoIconWorker
) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) {

        // Throws ClassCastException if iconManager is not an IconManager.
        val manager = worker.iconManager as IconManager

    // Mode 0 clears the drawable cache. The action runs again on every subscription, on the
    // subscribing thread.
    CompletableFromAction(
        IconStoreAction(
            owner = manager,
            mode = 0
        )
        ).subscribe(observer)
    }
}
