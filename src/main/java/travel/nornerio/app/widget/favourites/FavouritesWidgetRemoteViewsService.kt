/*
 * Hands the widget framework an ArrivalListFactory bound to the user store and to the widget id
 * carried by the binding intent.
 */
package travel.nornerio.app.widget.favourites

import widgetintents.getWidgetId
import android.content.Intent
import android.widget.RemoteViewsService
import app.dispatch8.ArrivalListFactory
import co.zenbevo.android.lib.persistence.store.StoreManager
import org.koin.core.component.KoinComponent
import kotlin.LazyThreadSafetyMode
import app.store.StoreFactory
import app.util2.KoinGlobals
import stores.StoreProvider

class FavouritesWidgetRemoteViewsService : RemoteViewsService(), KoinComponent {

    /**
     * Resolved on the first onGetViewFactory call and reused by later factories; the synchronized
     * mode stops concurrent first calls from resolving it twice.
     */
    private val storeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val koin = getKoin()
        val store: StoreManager = koin.get<StoreManager>() as StoreManager
        store
    }

    override fun getKoin() = KoinGlobals.getKoin()

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        // A null intent gives the factory widget id 0.
        return ArrivalListFactory(
            applicationContext,
            (storeManager as StoreFactory).getStore(StoreManager.StoreType.USER),
            intent?.getWidgetId() ?: 0
        )
    }
}
