package co.zenbevo.android.lib.favourites_api.impl

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.favourites.mapping.FavouritesRepository
import io.reactivex.rxjava3.core.Single
import favourites.ZenbeVoFavouritesManager

class ZenbeVoFavouritesWorker(context: Context, workerParameters: WorkerParameters,
                                  private val manager: FavouritesRepository)
    : RxWorker(context, workerParameters) {

    /**
     * Sync errors are turned into a Result by onErrorReturn instead of failing the returned
     * Single. A sync that reports false, or fails, asks WorkManager to retry later.
     */
    override fun createWork(): Single<Result> =
            manager.syncFavourites()
                    .map { synced -> if (synced) Result.success() else Result.retry() }
                    .onErrorReturn { Result.retry() }

}
