/*
 * Function for the alert-type sync chain, chosen by mode. Mode 0 writes fetched alert types into
 * the Room type table and then emits the type list. Any other mode first calls deleteAlertsAfter
 * with the current clock time in epoch milliseconds on the io scheduler. It then passes its input
 * list through unchanged.
 */
package alerts2

import alerts3.AlertTypeModelRoom
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsManager
import co.zenbevo.android.lib.alerts.models.AlertType
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class AlertTypeSyncMapper(
        val manager: ZenbeVoAlertsManager,
        val mode: Int
) : Function<Any, Any> {

    @kotlin.Throws(Exception::class)
    override fun apply(t: Any): Any = when (mode) {
        0 -> {
            val types = t as AlertTypeListModel
            // Insert the alert types into Room
            val writeTypes = manager.database.typeDao().writeTypes(types.types
                    .map {
                        AlertTypeModelRoom(
                                alertType = when (it.type) {
                                    AlertType.System -> 0
                                    AlertType.App -> 1
                                    AlertType.Unknown -> -1
                                },
                                display = it.display?.toRoomModel(),
                                topic = it.topic
                        )
                    })

            // andThen holds back the type list until the write completes, and a failed write fails
            // the Single instead.
            writeTypes.andThen(Single.just(types.types))
        }
        else -> {

            t as List<*>
            val deleteAllAlerts = manager.database.alertDao()
                    .deleteAlertsAfter(DateTimeUtils.now(manager.clock).toInstant().toEpochMilli())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            deleteAllAlerts.andThen(Single.just(t))
        }
    }

}
