/*
 * Fetches icon keys changed since the stored last fetch time for the device density and maps the
 * response to an optional stream. IconPackageMapper saves that stream as a temp zip file. The file
 * then goes to ReservationAdapter, which produces the work result.
 */
package co.zenbevo.android.lib.icon_api.impl

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.zenbevo.android.lib.persistence.store.StoreManager
import iconapi.IconManager
import app.density.DensityBuckets
import app.icons2.IconRepository
import app.icons2.IconResponseMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.reservations2.ReservationAdapter
import java.io.File
import java.util.Optional
import io.reactivex.rxjava3.schedulers.Schedulers
import storeimpl.DefaultStoreProvider
import storage.store
import util.getString
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class ZenbeVoIconWorker(context: Context, params: WorkerParameters, manager: IconManager) : RxWorker(context, params) {

    val iconManager: IconManager = manager

    override fun createWork(): Single<Result> {
        val manager = iconManager as ZenbeVoIconManager
        // With no stored last_icon_fetch, LocalDateTime.MIN at UTC is used, so the earliest
        // representable time is sent.
        val lastFetch = (manager.storeManager as DefaultStoreProvider).store(StoreManager.StoreType.GLOBAL).getString("last_icon_fetch")?.let {
            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        } ?: LocalDateTime.MIN.atZone(ZoneOffset.UTC)
        return (manager.iconClient as IconRepository).iconApi.fetchIconKeys(lastFetch.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME), DensityBuckets.selectByDensity(manager.context).qualifier)
            .subscribeOn(Schedulers.io())
            .map(IconResponseMapper)
            .map(IconPackageMapper(manager))
            .flatMap(ReservationAdapter(5, this) as Function<Optional<File>, Single<Result>>)
            .onErrorReturnItem(Result.failure())
    }
}
