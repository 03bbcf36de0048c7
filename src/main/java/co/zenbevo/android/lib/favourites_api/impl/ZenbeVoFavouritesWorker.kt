package co.zenbevo.android.lib.favourites_api.impl

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import errors.ErrorReturnFunction
import favourites.ZenbeVoFavouritesManager
import favouritesapi.FavouritesManager
import io.reactivex.rxjava3.core.Single
import mappers.MapFunction

class ZenbeVoFavouritesWorker(context: Context, workerParameters: WorkerParameters,
                                  private val manager: FavouritesManager)
    : RxWorker(context, workerParameters) {

    /**
     * Sync errors are turned into a Result by onErrorReturn instead of failing the returned
     * Single.
     */
    override fun createWork(): Single<Result> =
            (manager as ZenbeVoFavouritesManager).syncFavourites()
                    .map(MapFunction(9, this))
                    .onErrorReturn(ErrorReturnFunction(19, this))

}
