/*
 * Refreshes one favourites widget's arrivals as a background job. createWork reads a widget id and
 * a primary code from the job input and picks one of three reactive pipelines. It finishes at once
 * when either input is missing, and queries a fresh timetable when the stored timestamp is missing
 * or older than 45 seconds. Otherwise it reuses the arrivals saved in the user store under that
 * widget's key. Both refresh pipelines hold their single result for 45 seconds before the job
 * reports it.
 */
package travel.nornerio.app.widget.favourites.worker

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.zenbevo.android.lib.persistence.store.StoreManager
import config.ComponentHolder
import functions.BoundFunction
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import transit.MapPreferences
import travel.nornerio.app.widget.favourites.model.WidgetArrivalListCodec
import util.getString
import app.widget.favourites.WidgetArrivalsConsumer
import app.widget.favourites.WidgetFallbackMapper
import app.widget.favourites.WidgetWorkerConsumer
import store.StoreProvider

class FavouritesWidgetWorker constructor(
    context: Context,
    workerParams: WorkerParameters,
    private val configManager: ComponentHolder,
    private val transitStopManager: MapPreferences,
    val storeManager: StoreManager
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // A missing id falls back to INVALID_APPWIDGET_ID, so the first branch below catches both
        // kinds of absent input.
        val widgetId = inputData.getInt(KEY_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val primaryCode = inputData.getString(KEY_PRIMARY_CODE)

        return when {
            // Missing input still ends in Result.success() rather than a failure result.
            widgetId == AppWidgetManager.INVALID_APPWIDGET_ID || primaryCode == null -> {
                Single.just(Result.success())
                    .subscribeOn(Schedulers.io())
                    .doAfterSuccess(WidgetWorkerConsumer(this, widgetId, 0))
            }
            isUpdateNeeded(widgetId) -> {
                queryArrivals(primaryCode)
                    .subscribeOn(Schedulers.io())
                    .flatMap(BoundFunction(this, primaryCode, widgetId, 8))
                    .map(WidgetFallbackMapper.FOR_ARRIVALS)
                    .doOnError(WidgetWorkerConsumer(this, widgetId, 2))
                    .onErrorResumeNext(WidgetFallbackMapper.FOR_ERROR)
                    .delay(REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .doAfterSuccess(WidgetWorkerConsumer(this, widgetId, 3))
            }
            else -> {
                getCurrentArrivals(widgetId)
                    .doAfterSuccess(WidgetArrivalsConsumer(this, primaryCode, widgetId, 0))
                    .map(WidgetFallbackMapper.FOR_LIST)
                    .delay(REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .doAfterSuccess(WidgetWorkerConsumer(this, widgetId, 1))
            }
        }
    }

    private fun queryArrivals(
        primaryCode: String
    ) = transitStopManager.queryTimetable(primaryCode)

    /**
     * checkNotNull runs while the pipeline is being built, before Single.just. It throws
     * IllegalStateException when nothing is stored under a key such as widget_arrivals_7.
     */
    private fun getCurrentArrivals(widgetId: Int) =
        Single.just(
            checkNotNull(userStore.get("$KEY_PREFIX_WIDGET_ARRIVALS$widgetId", WidgetArrivalListCodec))
        )
            .subscribeOn(Schedulers.io())

    /**
     * With the 45 second interval, a stamp of 12:00:00 read at 12:00:50 gives a cutoff of
     * 12:00:05, so the answer is true. Read at 12:00:30, the cutoff is 11:59:45 and the answer is
     * false. A missing stamp returns true, and ZonedDateTime.parse throws on text it cannot read.
     */
    private fun isUpdateNeeded(widgetId: Int): Boolean {
        val lastUpdatedWidget = userStore.getString("$KEY_PREFIX_WIDGET_TIMESTAMP$widgetId")
            ?.let { ZonedDateTime.parse(it) }

        return lastUpdatedWidget == null ||
            lastUpdatedWidget.isBefore(ZonedDateTime.now().minusSeconds(REFRESH_INTERVAL_SECONDS))
    }

    val userStore get() = storeManager.get(StoreManager.StoreType.USER)
    val appSettings get() = configManager.config

    companion object {
        const val KEY_WIDGET_ID = "key_widget_id"
        const val KEY_PRIMARY_CODE = "key_primary_code"

        const val KEY_PREFIX_WIDGET_TIMESTAMP = "widget_timestamp_"
        const val KEY_PREFIX_WIDGET_ARRIVALS = "widget_arrivals_"

        private const val REFRESH_INTERVAL_SECONDS = 45L
    }
}
