/*
 * Takes the context, the WorkManager parameters, the component holder, the map preferences and the
 * store manager from the Koin scope and builds the favourites widget worker.
 */
package travel.nornerio.app.widget.favourites

import android.content.Context
import androidx.work.WorkerParameters
import parameters.InstanceContext
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import co.zenbevo.android.lib.persistence.store.StoreManager
import preferences.MapPreferences
import components.ComponentHolder
import functions.BinaryFunction
import travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker
import stores.StoreProvider

// Koin worker definition that builds the FavouritesWidgetWorker from the scope.
class FavouritesWorkerOf : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(worker: Scope, it: InstanceContext): Any {
        val context = worker.get<Context>() as Context
        val params = worker.get<WorkerParameters>() as WorkerParameters
        // Arguments follow the FavouritesWidgetWorker constructor order; unlike the widget's view
        // service, this passes the StoreManager itself rather than the USER store taken from it.
        return FavouritesWidgetWorker(context, params,
            worker.get<ComponentHolder>() as ComponentHolder,
            worker.get<MapPreferences>() as MapPreferences,
            worker.get<StoreManager>() as StoreManager
        )
    }
}
