package co.zenbevo.android.lib.alerts.impl.room

import androidx.room.RoomDatabase
import androidx.room.rxjava3.RxRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertTypeModel
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import alerts3.AlertTypeModelRoom
import co.zenbevo.android.lib.alerts.models.AlertDisplayModel
import co.zenbevo.android.lib.alerts.models.AlertIconModel
import co.zenbevo.android.lib.alerts.models.AlertType
import java.util.concurrent.Callable

/**
 * The alerts database's statements. Each alert is kept as its JSON under its id, with its
 * dismissed flag; each alert type as its JSON under its topic. Writes run in a transaction, so the
 * observing queries run again once a write has finished.
 */
class AlertDao(val db: RoomDatabase) {

    private val json = JsonUtxDefaults.defaultJson

    private fun readAlerts(sql: String): List<AlertModel> = db.query(SimpleSQLiteQuery(sql)).use { cursor ->
        buildList { while (cursor.moveToNext()) add(json.decodeFromString(AlertModel.serializer(), cursor.getString(0))) }
    }

    private fun placeholders(count: Int) = List(count) { "?" }.joinToString(",")

    /** The alerts not dismissed, read again whenever the alert table changes. */
    fun observeActiveAlerts(): Observable<List<AlertModel>> =
        RxRoom.createObservable(db, false, arrayOf("alert"), Callable { readAlerts("SELECT json FROM alert WHERE dismissed = 0") })

    /** How many alerts are dismissed, read again whenever the alert table changes. */
    fun observeDismissedCount(): Observable<Int> =
        RxRoom.createObservable(db, false, arrayOf("alert"), Callable {
            db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM alert WHERE dismissed = 1")).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        })

    /**
     * Stores [alerts]: a stored alert keeps its dismissed flag and takes the new content, a new one
     * starts not dismissed, and one the server marks deleted is removed. With [removeMissing],
     * stored alerts not among [alerts] are removed too.
     */
    fun mergeAlerts(alerts: List<AlertModel>, removeMissing: Boolean) = db.runInTransaction(Runnable {
        val sql = db.openHelper.writableDatabase
        if (removeMissing) {
            val ids = alerts.map { it.alertId }
            sql.execSQL("DELETE FROM alert WHERE alertId NOT IN (${placeholders(ids.size)})", ids.toTypedArray())
        }
        alerts.forEach { alert ->
            if (alert.deleted) {
                sql.execSQL("DELETE FROM alert WHERE alertId = ?", arrayOf(alert.alertId))
            } else {
                val text = json.encodeToString(AlertModel.serializer(), alert)
                sql.execSQL("INSERT OR IGNORE INTO alert (alertId, json, dismissed) VALUES (?, ?, 0)", arrayOf(alert.alertId, text))
                sql.execSQL("UPDATE alert SET json = ? WHERE alertId = ?", arrayOf(text, alert.alertId))
            }
        }
    })

    /** Replaces the stored alert types with [types]. */
    fun upsertAlertTypes(types: List<AlertTypeModel>) = db.runInTransaction(Runnable {
        val sql = db.openHelper.writableDatabase
        sql.execSQL("DELETE FROM alert_type")
        types.forEach { type ->
            sql.execSQL("INSERT OR REPLACE INTO alert_type (topic, json) VALUES (?, ?)",
                arrayOf(type.topic, json.encodeToString(AlertTypeModel.serializer(), type)))
        }
    })

    fun clearAlerts() = db.runInTransaction(Runnable { db.openHelper.writableDatabase.execSQL("DELETE FROM alert") })

    fun deleteAlerts(ids: Collection<String>) = db.runInTransaction(Runnable {
        db.openHelper.writableDatabase.execSQL("DELETE FROM alert WHERE alertId IN (${placeholders(ids.size)})", ids.toTypedArray())
    })

    fun dismissAlerts(ids: Collection<String>) = db.runInTransaction(Runnable {
        db.openHelper.writableDatabase.execSQL("UPDATE alert SET dismissed = 1 WHERE alertId IN (${placeholders(ids.size)})", ids.toTypedArray())
    })

    /** Marks every dismissed alert not dismissed. */
    fun restoreDismissedAlerts() = db.runInTransaction(Runnable {
        db.openHelper.writableDatabase.execSQL("UPDATE alert SET dismissed = 0 WHERE dismissed = 1")
    })

    /** Replaces the stored alert types with the type rows [rows] (type code 0 system, 1 app, others unknown). */
    fun writeTypes(rows: List<AlertTypeModelRoom>): Completable = Completable.fromAction {
        upsertAlertTypes(rows.map { row ->
            AlertTypeModel(
                type = when (row.type) {
                    0 -> AlertType.System
                    1 -> AlertType.App
                    else -> AlertType.Unknown
                },
                topic = row.topic,
                display = row.display?.let { display ->
                    AlertDisplayModel(
                        display.icon?.let { AlertIconModel(it.iconKey, it.backgroundColorHexCode) },
                        display.colorHexCode,
                        display.textColorHexCode
                    )
                }
            )
        })
    }

    /** Removes the stored alerts whose end date is before [epochMillis] (the alerts over by then). */
    fun deleteAlertsAfter(epochMillis: Long): Completable = Completable.fromAction {
        val ended = readAlerts("SELECT json FROM alert").filter { alert ->
            alert.endDate?.let { it.toInstant().toEpochMilli() < epochMillis } ?: false
        }
        if (ended.isNotEmpty()) deleteAlerts(ended.map { it.alertId })
    }
}
