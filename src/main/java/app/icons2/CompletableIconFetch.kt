/*
 * Each subscription casts the worker's icon manager and runs IconStoreAction in mode 0, which
 * evicts the manager's drawable cache. It then signals completion, or the action's error, to the
 * observer.
 */
package app.icons2

import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconManager
import co.zenbevo.android.lib.icon_api.impl.ZenbeVoIconWorker
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import co.zenbevo.android.lib.icon_api.impl.IconManager

class CompletableIconFetch(
    val worker: ZenbeVoIconWorker
) : CompletableSource {
    override fun subscribe(observer: CompletableObserver) {

        // Throws ClassCastException if iconManager is not a ZenbeVoIconManager.
        val manager = worker.iconManager as ZenbeVoIconManager

    // A new action is built on every subscribe, so each subscriber clears the cache again.
    CompletableFromAction(
        IconStoreAction(
            owner = manager,
            mode = 0
        )
        ).subscribe(observer)
    }
}
