package co.zenbevo.android.lib.security.impl

import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import java.time.Clock
import java.time.Duration
import kotlin.concurrent.thread
import app.security.clockdrift.ScanData
import app.security.clockdrift.ScanDataMapper
import store.StoreProvider
import util.DateTimeUtils

/**
 * Check for passback hits on the given ticket.
 * Returns true if the ticket was not scanned within the last [windowSeconds];
 * the new scan is saved on a background thread.
 */
fun validateAndSave(
        storeManager: StoreProvider,
        windowSeconds: Long,
        ticketId: String?,
        ticketTag: String?,
        clock: Clock
): Boolean {
    val scanData = ScanData(
            ticketId.orEmpty(),
            ticketTag.orEmpty(),
            DateTimeUtils.now(clock))
    val store = storeManager.getStore(StoreType.USER)
    val hits = (store
            .get("passback_scan_data", ScanDataMapper) as List<ScanData>?)
            .let { it ?: listOf() }
    val recentHits = hits
            .filter {
                scanData == it &&
                        it.date.isAfter(DateTimeUtils.now(clock).minus(Duration.ofSeconds(windowSeconds)))
            }
    hits.let {
        ScanDataSaveTask(store, scanData, it)
    }.also {
        thread(block = it)
    }
    return recentHits.isEmpty()

}

/** [validateAndSave] as the ticket view model calls it (PassbackDetection.validateAndSave). */
object PassbackDetection {
    @JvmStatic
    fun validateAndSave(storeManager: StoreProvider, windowSeconds: Long, ticketId: String?, ticketTag: String?, clock: Clock): Boolean =
        co.zenbevo.android.lib.security.impl.validateAndSave(storeManager, windowSeconds, ticketId, ticketTag, clock)
}
